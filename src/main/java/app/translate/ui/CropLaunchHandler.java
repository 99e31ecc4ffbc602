/*
 * Handles the result of picking an image for OCR by taking the picked image's URI and starting the
 * crop screen for it through the fragment's crop launcher, with crop guidelines turned on. A
 * cancelled pick or a result with no data is dropped with no message. A missing URI, or any
 * failure while building and launching the crop request, shows a try-again message.
 */
package app.translate.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageOptions;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageView;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCropImage;

public final class CropLaunchHandler implements ActivityResultCallback<ActivityResult> {
    public final OcrFragment fragment;

    public CropLaunchHandler(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        OcrFragment ocrFragment = this.fragment;
        ActivityResult result = o;
        // A null result and any code other than RESULT_OK end here with no message.
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                try {
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        CropImageOptions options = new CropImageOptions();
                        options.guidelines = CropImageView.Guidelines.ON;
                        // The options are validated before they are parcelled, so an invalid set
                        // throws into the catch below and the user sees try_again instead of the
                        // crop screen.
                        options.validate();
                        Intent intent = new Intent();
                        intent.setClass(ocrFragment.activity, ActivityCropImage.class);
                        Bundle bundle = new Bundle();
                        // The options and the source URI travel in one Bundle nested under
                        // CROP_IMAGE_EXTRA_BUNDLE, so the Intent carries them as a single extra.
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        ocrFragment.cropImageLauncher.launch(intent);
                    } else {
                        AppUtils.showMessageRes(ocrFragment.activity, R.string.try_again);
                    }
                } catch (Exception e) {
                    AppUtils.showMessageRes(ocrFragment.activity, R.string.try_again);
                }
            }
        }
    }
}
