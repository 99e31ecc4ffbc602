package app.translate.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageOptions;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageView;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCropImage;

public final class CropLaunchHandler implements h.a.e.b {
    public final OcrFragment fragment;

    public CropLaunchHandler(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override // h.a.e.b
    public final void a(Object o) {
        OcrFragment ocrFragment = this.fragment;
        h.a.e.a result = (h.a.e.a) o;
        // Unlike CropResultHandler, a value other than -1 or null data returns silently, without a
        // message.
        if (result != null && result.a_4 == -1) {
            Intent data = result.b;
            if (data != null) {
                try {
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        CropImageOptions options = new CropImageOptions();
                        options.guidelines = CropImageView.Guidelines.ON;
                        // Runs before the options are parceled, so any exception it raises reaches
                        // the catch and shows try_again.
                        options.validate();
                        Intent intent = new Intent();
                        intent.setClass(ocrFragment.activity, ActivityCropImage.class);
                        Bundle bundle = new Bundle();
                        // These three keys must match what ActivityCropImage reads; options and
                        // source travel inside one bundle.
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        ocrFragment.cropLauncher.a(intent, null);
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
