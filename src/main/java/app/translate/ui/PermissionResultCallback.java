/*
 * Handles a permission request result for the OcrFragment. A grant opens the gallery at once, and
 * a denial shows a snackbar explaining it, with a settings action wired to
 * OpenAppSettingsListener.
 */
package app.translate.ui;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.Objects;

import app.helper.AppUtils;

import androidx.activity.result.ActivityResultCallback;

public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final OcrFragment host;

    public PermissionResultCallback(OcrFragment host) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        OcrFragment host = this.host;
        Boolean granted = (Boolean) result;
        Objects.requireNonNull(host);
        // granted is auto-unboxed here, so the result must be non-null.
        if (granted) {
            host.openGallery();
        } else {
            AppUtils.showSnackbarWithAction(host.activity, R.string.permission_denied_explanation, R.string.settings,
                    new OpenAppSettingsListener(host));
        }
    }
}
