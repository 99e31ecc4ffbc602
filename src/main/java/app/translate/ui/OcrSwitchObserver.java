/*
 * Reacts to a Boolean change by syncing the OCR fragment's switch with the free-OCR preference and
 * refreshing the points text. The observed value itself is never read.
 */
package app.translate.ui;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.soltafen.all.languages.translator.free.voice.translation.R;

public final class OcrSwitchObserver implements Observer<Boolean> {
    public final OcrFragment host;
    public OcrSwitchObserver(OcrFragment ocrFragment) {
        this.host = ocrFragment;
    }

    @Override
    public final void onChanged(Boolean obj) {
        OcrFragment ocrFragment = this.host;
        Boolean bool = (Boolean) obj;
        // Does nothing until the fragment has a root view. When free OCR is on, firstRun is
        // cleared and the switch is shown unchecked.
        if (ocrFragment.rootView != null) {
            if (ocrFragment.preferences.isFreeOcr()) {
                ocrFragment.firstRun = false;
            }
            ((SwitchCompat) ocrFragment.rootView.findViewById(R.id.switchOcr)).setChecked(!ocrFragment.preferences.isFreeOcr());
            ocrFragment.updatePointsText();
        }
    }
}
