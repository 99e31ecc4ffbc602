/*
 * Reacts to the OCR mode switch by writing the free-OCR preference that CropResultHandler reads:
 * checked selects pro OCR and unchecked selects free OCR.
 */
package app.translate.ui;

import android.widget.CompoundButton;
import app.camera.callbacks.PlaybackListener;
import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;

public final class OcrToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final OcrFragment fragment;

    public OcrToggleListener(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // With zero OCR points the preference is left unchanged, and the playback listener is
            // called instead if one is set.
            if (this.fragment.preferences.getOcrPoints() == 0) {
                PlaybackListener playbackListener = this.fragment.playbackListener;
                if (playbackListener != null) {
                    playbackListener.onPlay();
                    return;
                }
                return;
            }
            this.fragment.preferences.setFreeOcr(false);
            AppUtils.showMessageRes(this.fragment.activity, R.string.pro_ocr_active);
            return;
        }
        this.fragment.preferences.setFreeOcr(true);
        // The first unchecked event only sets firstRun, so no message appears then; every later
        // unchecked event shows free_ocr_active.
        if (this.fragment.firstRun) {
            AppUtils.showMessageRes(this.fragment.activity, R.string.free_ocr_active);
        } else {
            this.fragment.firstRun = true;
        }
    }
}
