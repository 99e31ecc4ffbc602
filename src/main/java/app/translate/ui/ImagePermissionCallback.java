/*
 * Starts the image capture when the permission is granted; otherwise shows a snackbar whose
 * settings action uses OpenAppSettingsListener.
 */
package app.translate.ui;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import app.helper.AppUtils;

import androidx.activity.result.ActivityResultCallback;

/**
 * Callback for the image capture permission request.
 */
public final class ImagePermissionCallback implements ActivityResultCallback<Boolean> {
    public final OcrFragment imageFragment;

    public ImagePermissionCallback(OcrFragment imageFragment) {
        this.imageFragment = imageFragment;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        OcrFragment fragment = imageFragment;
        Boolean granted = (Boolean) result;
        // The Boolean is unboxed here, so a null result would throw.
        if (granted) {
            fragment.captureImage();
        } else {
            AppUtils.showSnackbarWithAction(fragment.activity, R.string.permission_denied_explanation, R.string.settings,
                    new OpenAppSettingsListener(fragment));
        }
    }
}
