/*
 * Observes an Integer value and passes each non-null value to the translate fragment's
 * applyThemeColor. A null value is ignored, so the fragment keeps its current colour.
 */
package app.translate.ui;

import androidx.lifecycle.Observer;
import java.util.Objects;

public final class ItemObserver implements Observer {
    public final TranslateFragment fragment;
    public ItemObserver(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // h.s.a0
    public final void onChanged(Object obj) {
        TranslateFragment fragment = this.fragment;
        Integer num = (Integer) obj;
        Objects.requireNonNull(fragment);
        if (num != null) {
            fragment.applyThemeColor(num);
        }
    }
}
