package app.translate.ui;

import android.content.Intent;

import java.util.Objects;

/**
 * Applies a picked source language: both boxes are cleared and nothing is translated.
 */
public final class ClearAndSelectResultCallback implements h.a.e.b {
    public final TranslateFragment fragment;
    public ClearAndSelectResultCallback(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // h.a.e.b
    public final void a(Object obj) {
        TranslateFragment fragment = this.fragment;
        h.a.e.a result = (h.a.e.a) obj;
        Objects.requireNonNull(fragment);
        if (result != null && result.a_4 == -1) {
            Intent intent = result.b;
            // Without an itemPosition extra the pick is ignored and the spinner keeps its
            // selection.
            if (intent != null && intent.hasExtra("itemPosition")) {
                try {
                    fragment.resultText.setText("");
                    fragment.inputText.setText("");
                    fragment.inputText.requestFocus();
                    int intExtra = intent.getIntExtra("itemPosition", 0);
                    // The position is saved to preferences before the spinner moves, so the stored
                    // choice does not depend on the spinner's listener.
                    fragment.preferences.setFromLanguagePosition(intExtra);
                    fragment.fromSpinner.setSelection(intExtra);
                } catch (Exception unused) {
                }
            }
        }
    }
}
