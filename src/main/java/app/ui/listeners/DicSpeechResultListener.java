/*
 * Takes the result of a speech recognition activity and feeds the first recognized phrase into
 * translation. It acts only on an OK result that carries a data intent with a non-empty first
 * match. The target field is cleared and the trimmed phrase goes into the source field, which gets
 * focus and is passed to AppUtils.prepareInputField. Any exception is swallowed, so the fields
 * stay as far as handling got.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicHistoryTranslator;

import app.model.LocalizedLabel;
import app.helper.AppUtils;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

public final class DicSpeechResultListener implements ActivityResultCallback {
    public final ActivityDicHistoryTranslator activity;

    public DicSpeechResultListener(ActivityDicHistoryTranslator activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult speechResult = (ActivityResult) result;
        // -1 is RESULT_OK
        if (speechResult != null && speechResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = speechResult.getData();
            if (data != null) {
                try {
                    // The recognizer's candidate phrases arrive in this extra. Only index 0 is
                    // used, and a null or empty list ends handling.
                    ArrayList<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (matches != null && matches.size() > 0) {
                        String spokenText = matches.get(0);
                        if (!TextUtils.isEmpty(spokenText)) {
                            activity.toEditText.setText("");
                            activity.fromEditText.setText(spokenText.trim());
                            activity.fromEditText.requestFocus();
                            AppUtils.prepareInputField(activity.fromEditText);
                            if (!TextUtils.isEmpty(activity.fromEditText.getText().toString().trim())) {
                                // The text is read back from the field after prepareInputField,
                                // and a field that trims to empty skips translation. The spinner
                                // positions index directly into languageProvider's list, so both
                                // spinners must list languages in that same order.
                                activity.translate(activity.fromEditText.getText().toString().trim(),
                                        (LocalizedLabel) activity.languageProvider.getLanguages().get(activity.fromSpinner.getSelectedItemPosition()),
                                        (LocalizedLabel) activity.languageProvider.getLanguages().get(activity.toSpinner.getSelectedItemPosition()));
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
