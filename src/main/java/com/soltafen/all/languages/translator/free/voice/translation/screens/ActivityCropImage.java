package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImage;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageOptions;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageView;

import java.io.File;
import java.io.OutputStream;

import app.helper.AppUtils;
import app.ui.listeners.BaseSettingsActivity;

/**
 * Crop screen. Shows the image passed under "CROP_IMAGE_EXTRA_SOURCE" (inside the
 * "CROP_IMAGE_EXTRA_BUNDLE" bundle), lets the user pick the part to keep, writes it to the output
 * uri of the options (a temp file in the cache by default) and returns it as a
 * CropImage.ActivityResult under "CROP_IMAGE_EXTRA_RESULT". A failure returns result code 204 with
 * the error; Back or the toolbar arrow returns RESULT_CANCELED.
 */
public class ActivityCropImage extends BaseSettingsActivity implements CropImageView.OnSetImageUriCompleteListener {
    public CropImageView cropImageView;
    public Uri sourceUri;
    public CropImageOptions cropOptions;
    /** Set while the cropped image is being written, so a second tap does not crop again. */
    public boolean cropping = false;

    @Override
    public FrameLayout getAdLayout() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        // Toolbar styling failures keep the default toolbar.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(themeColor);
            AppUtils.tintDrawable(toolbar.getBackground(), themeColor);
            AppUtils.setStatusBarTint(this, themeColor);
            setSupportActionBar(toolbar);
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.drawable.ic_arrow);
            toolbar.setNavigationOnClickListener(v -> cancelCrop());
        } catch (Exception ignored) {
        }

        // Source and options travel nested in one bundle; without it there is nothing to crop and
        // the load reports an error.
        Bundle extraBundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        if (extraBundle != null) {
            sourceUri = extraBundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
            cropOptions = extraBundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        }
        if (cropOptions == null) {
            cropOptions = new CropImageOptions();
        }

        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setGuidelines(cropOptions.guidelines);
        cropImageView.setImageUriAsync(sourceUri);
    }

    @Override
    public void onStart() {
        super.onStart();
        cropImageView.setOnSetImageUriCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        cropImageView.setOnSetImageUriCompleteListener(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop_image, menu);
        if (!cropOptions.allowRotation) {
            menu.removeItem(R.id.crop_image_menu_rotate_left);
            menu.removeItem(R.id.crop_image_menu_rotate_right);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.crop_image_menu_crop) {
            performCrop();
            return true;
        } else if (id == R.id.crop_image_menu_rotate_left) {
            cropImageView.rotateImage(-cropOptions.rotationDegrees);
            return true;
        } else if (id == R.id.crop_image_menu_rotate_right) {
            cropImageView.rotateImage(cropOptions.rotationDegrees);
            return true;
        } else if (id == android.R.id.home) {
            cancelCrop();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        cancelCrop();
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // An image that cannot be loaded ends the screen with the error.
        if (error != null) {
            setCropResult(null, error);
        }
    }

    public final void cancelCrop() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Writes the part inside the crop window on a background thread, then returns it.
     */
    public final void performCrop() {
        if (cropping) {
            return;
        }
        final Bitmap cropped;
        try {
            cropped = cropImageView.getCroppedImage();
        } catch (Exception | OutOfMemoryError e) {
            setCropResult(null, e instanceof Exception ? (Exception) e : new Exception(e));
            return;
        }
        if (cropped == null) {
            // The image is still loading.
            return;
        }
        cropping = true;
        new Thread(() -> {
            Uri outputUri = cropOptions.outputUri;
            Exception failure = null;
            try {
                // Without an output uri the image goes to a temp file named by the format.
                if (outputUri == null || outputUri.equals(Uri.EMPTY)) {
                    String ext = cropOptions.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg"
                            : cropOptions.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
                    outputUri = Uri.fromFile(File.createTempFile("cropped", ext, getCacheDir()));
                }
                try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
                    cropped.compress(cropOptions.outputCompressFormat, cropOptions.outputCompressQuality, out);
                }
            } catch (Exception e) {
                failure = e;
            }
            final Uri resultUri = failure == null ? outputUri : null;
            final Exception resultError = failure;
            runOnUiThread(() -> setCropResult(resultUri, resultError));
        }).start();
    }

    /**
     * Sets RESULT_OK (or 204 with an error) with the caller's extras and the crop result, then
     * finishes.
     */
    public final void setCropResult(Uri uri, Exception error) {
        int resultCode = error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE;
        try {
            CropImage.ActivityResult result = new CropImage.ActivityResult(sourceUri, uri, error,
                    cropImageView.getCropRect(), cropImageView.getRotatedDegrees(), cropImageView.getSampleSize());
            Intent data = new Intent();
            data.putExtras(getIntent());
            data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result);
            setResult(resultCode, data);
        } catch (Exception ignored) {
        }
        finish();
    }
}
