package app.translate.ui;

import androidx.appcompat.widget.SwitchCompat;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Syncs the OCR switch and points text with the stored preference.
 */
public final class OcrSwitchObserver implements h.s.a0 {
    public final OcrFragment host;
    public OcrSwitchObserver(OcrFragment ocrFragment) {
        this.host = ocrFragment;
    }

    @Override // h.s.a0
    public final void a(Object obj) {
        OcrFragment ocrFragment = this.host;
        // The emitted Boolean is not used; the switch state comes from preferences.
        Boolean bool = (Boolean) obj;
        // Before the view exists, the change is ignored.
        if (ocrFragment.rootView != null) {
            if (ocrFragment.preferences.isOcrDisabled()) {
                // firstRun is only ever cleared here, never set.
                ocrFragment.firstRun = false;
            }
            ((SwitchCompat) ocrFragment.rootView.findViewById(R.id.switchOcr)).setChecked(!ocrFragment.preferences.isOcrDisabled());
            ocrFragment.updatePointsText();
        }
    }
}
