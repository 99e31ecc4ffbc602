/*
 * Takes the result of a speech recognition activity and puts the first recognised phrase into the
 * source field. It then translates that phrase between the languages currently selected in both
 * spinners.
 */
package app.translate.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.helper.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class SpeechResultCallback implements ActivityResultCallback {
    public final TranslateFragment fragment;
    public SpeechResultCallback(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // h.a.e.b
    public final void onActivityResult(Object obj) {
        TranslateFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        Objects.requireNonNull(fragment);
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                try {
                    // The recognizer orders its results list by confidence, so index 0 is the best
                    // match. A missing or empty list, or an empty first entry, changes nothing.
                    ArrayList<String> results = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (results != null && results.size() > 0) {
                        String spokenText = results.get(0);
                        if (!TextUtils.isEmpty(spokenText)) {
                            // The output field is cleared first, so the old translation never
                            // appears beside the new phrase.
                            fragment.toEditText.setText("");
                            fragment.fromEditText.setText(spokenText.trim());
                            fragment.fromEditText.requestFocus();
                            AppUtils.moveCursorToEnd(fragment.fromEditText);
                            // The check is repeated after trimming because a phrase of only spaces
                            // passes the first check but trims to empty. Such input is shown but
                            // not translated.
                            if (!TextUtils.isEmpty(spokenText.trim())) {
                                fragment.startTranslation(spokenText.trim(), fragment.appHelper.getLanguages().get(fragment.fromSpinner.getSelectedItemPosition()), fragment.appHelper.getLanguages().get(fragment.toSpinner.getSelectedItemPosition()));
                            }
                        }
                    }
                } catch (Exception unused) {
                }
            }
        }
    }
}
