/*
 * Forwards each non-null theme color emitted by an observed LiveData to
 * OcrFragment.applyThemeColor; null emissions are ignored.
 */
package app.translate.ui;

import androidx.lifecycle.Observer;

/**
 * Observes theme color changes for the OCR screen.
 */
public final class IntegerObserver2 implements Observer<Integer> {

    public final OcrFragment fragment;

    public IntegerObserver2(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer t) {
        Integer color = (Integer) t;
        if (color != null) {
            fragment.applyThemeColor(color);
        }
    }
}
