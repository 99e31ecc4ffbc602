package app.translate.ui;

import android.content.Intent;
import android.text.TextUtils;

import app.helper.AppUtils;
import app.model.LocalizedLabel;

import java.util.Objects;

/**
 * Applies a picked target language and retranslates the current input, if any.
 */
public final class SelectAndTranslateResultCallback implements h.a.e.b {
    public final TranslateFragment fragment;
    public SelectAndTranslateResultCallback(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // h.a.e.b
    public final void a(Object obj) {
        TranslateFragment fragment = this.fragment;
        h.a.e.a result = (h.a.e.a) obj;
        Objects.requireNonNull(fragment);
        if (result != null && result.a_4 == -1) {
            Intent intent = result.b;
            if (intent != null && intent.hasExtra("itemPosition")) {
                try {
                    fragment.resultText.setText("");
                    fragment.inputText.requestFocus();
                    AppUtils.moveCursorToEnd(fragment.inputText);
                    int intExtra = intent.getIntExtra("itemPosition", 0);
                    fragment.preferences.setToLanguagePosition(intExtra);
                    fragment.toSpinner.setSelection(intExtra);
                    // With a blank input, only the spinner and preferences change.
                    if (!TextUtils.isEmpty(fragment.inputText.getText().toString().trim())) {
                        // The target comes from the picked position itself, not from toSpinner, so
                        // it does not depend on when the spinner applies its selection.
                        fragment.translate(fragment.inputText.getText().toString().trim(), (LocalizedLabel) fragment.appHelper.getLanguages().get(fragment.fromSpinner.getSelectedItemPosition()), (LocalizedLabel) fragment.appHelper.getLanguages().get(intExtra));
                    }
                } catch (Exception unused) {
                }
            }
        }
    }
}
