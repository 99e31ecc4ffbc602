/*
 * Acts on the answer to the OCR fragment's permission request. If permission is granted it starts
 * image translation; if denied it shows an explanatory snackbar with a settings action.
 */
package app.translate.ui;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import androidx.activity.result.ActivityResultCallback;

public final class PermissionResultHandler implements ActivityResultCallback<Boolean> {
    public final OcrFragment fragment;

    public PermissionResultHandler(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean o) {
        Boolean permitted = (Boolean) o;
        if (permitted.booleanValue()) {
            this.fragment.startImageTranslate();
        } else {
            // The settings action is an AppSettingsClickListener bound to the same fragment.
            AppUtils.showSnackbarWithAction(this.fragment.activity, R.string.permission_denied_explanation, R.string.settings, new AppSettingsClickListener(this.fragment));
        }
    }
}
