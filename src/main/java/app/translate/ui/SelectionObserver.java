package app.translate.ui;

import java.util.Objects;

/**
 * Passes each non-null Integer on to applyTint; null values are skipped.
 */
public final class SelectionObserver implements h.s.a0 {
    public final CurrencyConverterFragment screen;
    public SelectionObserver(CurrencyConverterFragment currencyConverterFragment) {
        this.screen = currencyConverterFragment;
    }

    @Override // h.s.a0
    public final void a(Object obj) {
        CurrencyConverterFragment currencyConverterFragment = this.screen;
        Integer num = (Integer) obj;
        Objects.requireNonNull(currencyConverterFragment);
        if (num != null) {
            currencyConverterFragment.applyTint(num);
        }
    }
}
