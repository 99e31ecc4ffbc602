/*
 * Applies a from-currency choice returned by a picker screen to the converter. Only an OK result
 * with an itemPosition extra is used. The rate becomes -1 and the result and amount both reset to
 * "0", with focus and cursor on the amount. Then the position is saved to preferences and selected
 * in the from spinner.
 */
package app.translate.ui;

import android.app.Activity;
import android.content.Intent;

import app.helper.AppUtils;

import java.util.Objects;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResetAndSelectResultCallback implements ActivityResultCallback {
    public final CurrencyConverterFragment screen;
    public ResetAndSelectResultCallback(CurrencyConverterFragment currencyConverterFragment) {
        this.screen = currencyConverterFragment;
    }

    @Override // h.a.e.b
    public final void onActivityResult(Object obj) {
        CurrencyConverterFragment currencyConverterFragment = this.screen;
        ActivityResult result = (ActivityResult) obj;
        Objects.requireNonNull(currencyConverterFragment);
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null && intent.hasExtra("itemPosition")) {
                try {
                    // As in the other currency pickers, the -1 rate is set before anything else.
                    currencyConverterFragment.exchangeRate = -1.0d;
                    currencyConverterFragment.resultText.setText("0");
                    currencyConverterFragment.amountEditText.setText("0");
                    currencyConverterFragment.amountEditText.requestFocus();
                    AppUtils.moveCursorToEnd(currencyConverterFragment.amountEditText);
                    // This callback starts no conversion itself. Any exception stops the remaining
                    // steps silently.
                    int intExtra = intent.getIntExtra("itemPosition", 0);
                    currencyConverterFragment.preferences.setFromCurrencySpinner(intExtra);
                    currencyConverterFragment.fromSpinner.setSelection(intExtra);
                } catch (Exception unused) {
                }
            }
        }
    }
}
