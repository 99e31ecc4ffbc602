/*
 * Observes an Integer value and forwards each non-null value to the currency converter fragment's
 * applyTint, as ItemObserver does for the translate screen. A null value leaves the fragment
 * unchanged.
 */
package app.translate.ui;

import androidx.lifecycle.Observer;
import java.util.Objects;

public final class SelectionObserver implements Observer {
    public final CurrencyConverterFragment screen;
    public SelectionObserver(CurrencyConverterFragment currencyConverterFragment) {
        this.screen = currencyConverterFragment;
    }

    @Override // h.s.a0
    public final void onChanged(Object obj) {
        CurrencyConverterFragment currencyConverterFragment = this.screen;
        Integer num = (Integer) obj;
        Objects.requireNonNull(currencyConverterFragment);
        if (num != null) {
            currencyConverterFragment.applyTint(num);
        }
    }
}
