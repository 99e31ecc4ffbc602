/*
 * Passes each non-null color from an observed LiveData to ChatFragment.applyThemeColor. It
 * implements the raw Observer type, so the value is cast from Object to Integer.
 */
package app.translate.ui;

import androidx.lifecycle.Observer;

/**
 * Observe primary color changes.
 */
public final class TranslatorIntegerObserver implements Observer {

    public final ChatFragment fragment;

    public TranslatorIntegerObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Integer color = (Integer) t;
        if (color != null) {
            fragment.applyThemeColor(color);
        }
    }
}
