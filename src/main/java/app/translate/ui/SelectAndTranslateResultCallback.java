/*
 * Applies a to-language choice returned by a picker screen and translates the current source text
 * again. An OK result with an itemPosition extra clears the output field, focuses the source
 * field, and saves the position to preferences before selecting it in the to spinner.
 */
package app.translate.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.helper.AppUtils;
import app.model.LocalizedLabel;

import java.util.Objects;

public final class SelectAndTranslateResultCallback implements ActivityResultCallback {
    public final TranslateFragment fragment;
    public SelectAndTranslateResultCallback(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // h.a.e.b
    public final void onActivityResult(Object obj) {
        TranslateFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        Objects.requireNonNull(fragment);
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null && intent.hasExtra("itemPosition")) {
                try {
                    fragment.toEditText.setText("");
                    // The source text is kept here, whereas ClearAndSelectResultCallback empties
                    // both fields.
                    fragment.fromEditText.requestFocus();
                    AppUtils.moveCursorToEnd(fragment.fromEditText);
                    int intExtra = intent.getIntExtra("itemPosition", 0);
                    fragment.preferences.setToSpinner(intExtra);
                    fragment.toSpinner.setSelection(intExtra);
                    // Translation starts only when the trimmed source text is non-empty. The
                    // target language is taken from the returned position directly and the source
                    // from the from spinner's current position, both through the helper's language
                    // list.
                    if (!TextUtils.isEmpty(fragment.fromEditText.getText().toString().trim())) {
                        fragment.startTranslation(fragment.fromEditText.getText().toString().trim(), (LocalizedLabel) fragment.appHelper.getLanguages().get(fragment.fromSpinner.getSelectedItemPosition()), (LocalizedLabel) fragment.appHelper.getLanguages().get(intExtra));
                    }
                } catch (Exception unused) {
                }
            }
        }
    }
}
