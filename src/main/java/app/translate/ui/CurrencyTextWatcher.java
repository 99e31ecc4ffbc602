/*
 * Keeps the amount field from being empty or starting with redundant zeros, and passes every other
 * edit to the fragment's updateResult.
 */
package app.translate.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.helper.AppUtils;

public class CurrencyTextWatcher implements TextWatcher {
    public final CurrencyConverterFragment fragment;

    public CurrencyTextWatcher(CurrencyConverterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Empty text becomes "0", and text starting with two zeros collapses to "0", so "007"
        // becomes "0". Each setText re-enters this watcher; "0" then parses to 0 and goes to
        // updateResult.
        if (s.length() > 0) {
            if (s.toString().startsWith("00")) {
                fragment.amountEditText.setText("0");
                AppUtils.moveCursorToEnd(fragment.amountEditText);
            } else if (s.toString().startsWith("0")) {

                if (s.toString().contains(".")) {
                    fragment.updateResult(fragment.amountEditText.getText().toString());
                } else {
                    // A leading zero before a value above zero is stripped, so "05" becomes "5",
                    // and the re-entered "5" then reaches updateResult.
                    long amount = AppUtils.safeStringToLong(s.toString());
                    if (amount > 0) {
                        fragment.amountEditText.setText(s.toString().substring(1));
                        AppUtils.moveCursorToEnd(fragment.amountEditText);
                    } else {
                        fragment.updateResult(fragment.amountEditText.getText().toString());
                    }
                }
            } else {
                fragment.updateResult(fragment.amountEditText.getText().toString());

            }
        } else {
            fragment.amountEditText.setText("0");
            AppUtils.moveCursorToEnd(fragment.amountEditText);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
