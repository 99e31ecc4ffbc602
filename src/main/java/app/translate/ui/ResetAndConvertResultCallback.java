/*
 * Applies a to-currency choice returned by a picker screen and converts again straight away. Only
 * an OK result carrying an itemPosition extra is used: the rate is reset to -1, the result shows
 * "0", and the position is saved to preferences and selected in the to spinner. A non-blank amount
 * is then converted with the same rule as the convert button.
 */
package app.translate.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.helper.AppUtils;
import app.model.StringResourceLabel;

import java.util.Objects;

public final class ResetAndConvertResultCallback implements ActivityResultCallback {
    public final CurrencyConverterFragment screen;
    public ResetAndConvertResultCallback(CurrencyConverterFragment currencyConverterFragment) {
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
                    // The rate is reset before the new currency is selected, the same step
                    // MainClickListener takes on swap.
                    currencyConverterFragment.exchangeRate = -1.0d;
                    // Unlike ResetAndSelectResultCallback, this callback leaves the amount as
                    // typed, so that amount is what gets converted to the new currency.
                    currencyConverterFragment.resultText.setText("0");
                    currencyConverterFragment.amountEditText.requestFocus();
                    AppUtils.moveCursorToEnd(currencyConverterFragment.amountEditText);
                    int intExtra = intent.getIntExtra("itemPosition", 0);
                    currencyConverterFragment.preferences.setToCurrencySpinner(intExtra);
                    currencyConverterFragment.toSpinner.setSelection(intExtra);
                    if (!TextUtils.isEmpty(currencyConverterFragment.amountEditText.getText().toString().trim())) {
                        // The comparison reads the to spinner after setSelection, so it sees the
                        // newly picked position. For example, with from at 4, picking 4 gives rate
                        // 1.0 and updateResult; any other pick calls convert with both currency
                        // names.
                        if (currencyConverterFragment.fromSpinner.getSelectedItemPosition() == currencyConverterFragment.toSpinner.getSelectedItemPosition()) {
                            currencyConverterFragment.exchangeRate = 1.0d;
                            currencyConverterFragment.updateResult(currencyConverterFragment.amountEditText.getText().toString().trim());
                        } else {
                            currencyConverterFragment.convert(currencyConverterFragment.amountEditText.getText().toString().trim(), ((StringResourceLabel) currencyConverterFragment.appHelper.getCurrencies().get(currencyConverterFragment.fromSpinner.getSelectedItemPosition())).name, ((StringResourceLabel) currencyConverterFragment.appHelper.getCurrencies().get(currencyConverterFragment.toSpinner.getSelectedItemPosition())).name);
                        }
                    }
                } catch (Exception unused) {
                }
            }
        }
    }
}
