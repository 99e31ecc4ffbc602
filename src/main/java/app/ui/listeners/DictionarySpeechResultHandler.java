/*
 * Receives the result of a speech recognition activity started from the dictionary screen and puts
 * the recognized text into its search field. A cancelled result, missing data, a missing or empty
 * match list, or a blank first match leaves the field unchanged. Exceptions while reading the
 * result are ignored.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

import app.helper.AppUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

public final class DictionarySpeechResultHandler implements ActivityResultCallback {

    public final ActivityDictionary activity;

    public DictionarySpeechResultHandler(ActivityDictionary activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityDictionary activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                try {
                    // The first speech recognition match goes into the search field
                    ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (results != null && results.size() > 0) {
                        String spokenText = results.get(0);
                        if (!TextUtils.isEmpty(spokenText)) {
                            // The text is trimmed before it is shown; focus and the keyboard
                            // follow so the user can edit or search it at once.
                            activity.inputEditText.setText(spokenText.trim());
                            activity.inputEditText.requestFocus();
                            AppUtils.showKeyboard(activity.inputEditText);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
