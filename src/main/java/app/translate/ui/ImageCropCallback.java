/*
 * Handles the camera capture result: on RESULT_OK it builds crop options with guidelines on and
 * passes the captured file to ActivityCropImage through OcrFragment's crop launcher. The
 * fragment's capturedImagePath must be set before the capture starts. Any failure shows a retry
 * message.
 */
package app.translate.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageOptions;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageView;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCropImage;

import java.io.File;

import app.helper.AppUtils;

/**
 * Callback for the image capture result; opens the cropper on the captured file.
 */
public final class ImageCropCallback implements ActivityResultCallback<ActivityResult> {
    public final OcrFragment imageFragment;

    public ImageCropCallback(OcrFragment imageFragment) {
        this.imageFragment = imageFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        OcrFragment fragment = imageFragment;
        ActivityResult activityResult = result;
        // A cancelled capture or a null result does nothing.
        if (activityResult != null && activityResult.getResultCode() == Activity.RESULT_OK) {
            try {
                File file = new File(fragment.capturedImagePath);
                CropImageOptions options = new CropImageOptions();
                options.guidelines = CropImageView.Guidelines.ON;
                // validate can throw on invalid options; that lands in the catch below and shows
                // the retry message.
                options.validate();
                Intent intent = new Intent();
                intent.setClass(fragment.activity, ActivityCropImage.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                // On API 23 and above the file is shared through a FileProvider. Its authority,
                // the package name plus ".provider", must match the provider declared for the app,
                // and the file must lie under its configured paths, or getUriForFile throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE",
                            FileProvider.getUriForFile(fragment.activity, fragment.activity.getPackageName() + ".provider", file));
                } else {
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", Uri.fromFile(file));
                }
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                fragment.cropImageLauncher.launch(intent);
            } catch (Exception e) {
                AppUtils.showMessageRes(fragment.activity, R.string.try_again);
            }
        }
    }
}
