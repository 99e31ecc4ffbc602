/*
 * Dispatches clicks on the currency converter's copy, swap, clear, convert and share buttons by
 * view id. Every click first hides the keyboard from the amount field. When the preferences report
 * a subscription, the click opens the subscription check and no button action runs.
 */
package app.translate.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import app.helper.AppUtils;
import app.helpers.ClipboardHelper;
import app.helpers.KeyboardHelper;
import app.model.StringResourceLabel;

public final class MainClickListener implements View.OnClickListener {
    public final CurrencyConverterFragment screen;
    public MainClickListener(CurrencyConverterFragment currencyConverterFragment) {
        this.screen = currencyConverterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CurrencyConverterFragment currencyConverterFragment = this.screen;
        KeyboardHelper.getInstance(currencyConverterFragment.activity).hideKeyboard(currencyConverterFragment.activity, currencyConverterFragment.amountEditText);
        if (currencyConverterFragment.preferences.isSubscribed()) {
            AppUtils.checkSubscriptionAndOpen(currencyConverterFragment.activity);
            return;
        }
        int id = view.getId();
        if (id == R.id.btnCopyTo) {
            // Copying is refused with a message when the result text is blank after trimming.
            // Otherwise the trimmed text goes to the clipboard.
            if (TextUtils.isEmpty(currencyConverterFragment.resultText.getText().toString().trim())) {
                AppUtils.showMessageRes(currencyConverterFragment.activity, R.string.no_text_to_copy);
                return;
            } else {
                ClipboardHelper.getInstance(currencyConverterFragment.activity).copyText(currencyConverterFragment.activity, currencyConverterFragment.resultText.getText().toString().trim());
                return;
            }
        }
        if (id == R.id.btnSwap) {
            // Swap sets the cached rate to -1 and raises suppressSelection before touching the
            // spinners. Both positions are read before either setSelection call, so the second
            // spinner never receives an already changed value. For example, from at 3 and to at 7
            // become from at 7 and to at 3.
            currencyConverterFragment.exchangeRate = -1.0d;
            currencyConverterFragment.suppressSelection = true;
            int selectedItemPosition = currencyConverterFragment.fromSpinner.getSelectedItemPosition();
            int selectedItemPosition2 = currencyConverterFragment.toSpinner.getSelectedItemPosition();
            currencyConverterFragment.fromSpinner.setSelection(selectedItemPosition2, true);
            currencyConverterFragment.toSpinner.setSelection(selectedItemPosition, true);
            // After the swap, the amount and result are reset to "0" and the cursor is placed
            // after the amount, so no figure from the old pair stays on screen.
            currencyConverterFragment.amountEditText.setText("0");
            currencyConverterFragment.amountEditText.requestFocus();
            AppUtils.moveCursorToEnd(currencyConverterFragment.amountEditText);
            currencyConverterFragment.resultText.setText("0");
            return;
        }
        if (id == R.id.btnClear) {
            // Clear resets both fields to "0" rather than leaving them empty, then confirms with a
            // message.
            currencyConverterFragment.amountEditText.setText("0");
            AppUtils.moveCursorToEnd(currencyConverterFragment.amountEditText);
            currencyConverterFragment.resultText.setText("0");
            AppUtils.showMessageRes(currencyConverterFragment.activity, R.string.text_cleared);
            return;
        }
        if (id == R.id.btnConvert) {
            // The result is zeroed before a conversion is requested, so the previous figure is
            // gone before the new one is computed.
            currencyConverterFragment.resultText.setText("0");
            if (!TextUtils.isEmpty(currencyConverterFragment.amountEditText.getText().toString().trim())) {
                // When both spinners show the same position, the currency lookup is skipped: the
                // rate is set to 1.0 and updateResult is called with the trimmed amount.
                if (currencyConverterFragment.fromSpinner.getSelectedItemPosition() == currencyConverterFragment.toSpinner.getSelectedItemPosition()) {
                    currencyConverterFragment.exchangeRate = 1.0d;
                    currencyConverterFragment.updateResult(currencyConverterFragment.amountEditText.getText().toString().trim());
                    return;
                } else {
                    // The currency names come from the helper's currency list at each spinner's
                    // selected position, so that list's order has to match the spinners' items.
                    currencyConverterFragment.convert(currencyConverterFragment.amountEditText.getText().toString().trim(), ((StringResourceLabel) currencyConverterFragment.appHelper.getCurrencies().get(currencyConverterFragment.fromSpinner.getSelectedItemPosition())).name, ((StringResourceLabel) currencyConverterFragment.appHelper.getCurrencies().get(currencyConverterFragment.toSpinner.getSelectedItemPosition())).name);
                    return;
                }
            }
            // Reached only when the trimmed amount is empty. A prompt is shown, and the field is
            // refilled with "0" and focused.
            AppUtils.showMessageRes(currencyConverterFragment.activity, R.string.please_enter_amount_first);
            currencyConverterFragment.amountEditText.setText("0");
            currencyConverterFragment.amountEditText.requestFocus();
            AppUtils.moveCursorToEnd(currencyConverterFragment.amountEditText);
            return;
        }
        if (id == R.id.btnShare) {
            // Share sends the trimmed result as plain text through a chooser. Nothing is shown
            // when no app handles the intent, and any exception is swallowed.
            if (TextUtils.isEmpty(currencyConverterFragment.resultText.getText().toString().trim())) {
                AppUtils.showMessageRes(currencyConverterFragment.activity, R.string.no_text_to_share);
            } else {
                Activity activity = currencyConverterFragment.activity;
                String text = currencyConverterFragment.resultText.getText().toString().trim();
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.SUBJECT", "");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    intent.setType("text/plain");
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
                    }
                } catch (Exception unused) {
                }
            }
        }
    }
}
