/*
 * Stores a currency converter fragment and a text for a translate task callback, and adds no
 * behaviour of its own.
 */
package app.translate.ui;

import app.task.TranslateTask;

public final class AmountCallback implements TranslateTask.TranslateTaskCallback {
    public final CurrencyConverterFragment screen;
    public final String text;
    public AmountCallback(CurrencyConverterFragment currencyConverterFragment, String text) {
        this.screen = currencyConverterFragment;
        this.text = text;
    }
}
