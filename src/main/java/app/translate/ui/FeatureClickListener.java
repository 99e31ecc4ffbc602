/*
 * Routes taps on OcrFragment's feature tiles. The live and image translate tiles need camera
 * permission, the gallery tile needs external storage read permission, and the pro OCR tile flips
 * ocrSwitch. When a permission is missing, the tile requests it instead of acting, and each tile
 * passes its own request code (104, 105, 106).
 */
package app.translate.ui;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Handles feature button clicks.
 */
public final class FeatureClickListener implements View.OnClickListener {

    public final OcrFragment fragment;

    public FeatureClickListener(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        OcrFragment f = fragment;
        try {
            int viewId = v.getId();
            // Permission is checked again on every tap, because the user can revoke it in system
            // settings between taps.
            if (viewId == R.id.liveTranslateBg) {
                if (f.hasPermission(android.Manifest.permission.CAMERA)) {
                    f.startLiveTranslate();
                } else {
                    f.requestPermission(android.Manifest.permission.CAMERA, 104);
                }
            } else if (viewId == R.id.imageTranslateBg) {
                if (f.hasPermission(android.Manifest.permission.CAMERA)) {
                    f.startImageTranslate();
                } else {
                    f.requestPermission(android.Manifest.permission.CAMERA, 105);
                }
            } else if (viewId == R.id.galleryBg) {
                if (f.hasPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    f.openGallery();
                } else {
                    f.requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, 106);
                }
            } else if (viewId == R.id.proOCRBg) {
                // setChecked with the opposite state fires any checked-change listener on
                // ocrSwitch, just as a tap on the switch itself would.
                f.ocrSwitch.setChecked(!f.ocrSwitch.isChecked());
            }
        } catch (Exception e) {
            // ignore click errors
        }
    }
}
