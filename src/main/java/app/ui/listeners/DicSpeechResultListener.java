package app.ui.listeners;

import android.content.Intent;
import android.text.TextUtils;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicHistoryTranslator;

import app.model.LocalizedLabel;
import app.helper.AppUtils;
import h.a.e.a;
import h.a.e.b;

import java.util.ArrayList;

public final class DicSpeechResultListener implements b {
    public final ActivityDicHistoryTranslator activity;

    public DicSpeechResultListener(ActivityDicHistoryTranslator activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        a speechResult = (a) result;
        // -1 is RESULT_OK
        if (speechResult != null && speechResult.a_4 == -1) {
            Intent data = speechResult.b;
            if (data != null) {
                try {
                    ArrayList<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (matches != null && matches.size() > 0) {
                        // Only the first match is used. Speech recognizer results are listed in
                        // descending confidence.
                        String spokenText = matches.get(0);
                        if (!TextUtils.isEmpty(spokenText)) {
                            // Clears the previous translation before the new input appears.
                            activity.resultTextView.setText("");
                            activity.inputEditText.setText(spokenText.trim());
                            activity.inputEditText.requestFocus();
                            AppUtils.prepareInputField(activity.inputEditText);
                            // Text made only of spaces passes the check above but is empty after
                            // trim, so no translation starts.
                            if (!TextUtils.isEmpty(activity.inputEditText.getText().toString().trim())) {
                                // Both languages are looked up by spinner position, so each
                                // spinner must list languages in the provider's order.
                                activity.translateText(activity.inputEditText.getText().toString().trim(),
                                        (LocalizedLabel) activity.languageProvider.getLanguages().get(activity.sourceSpinner.getSelectedItemPosition()),
                                        (LocalizedLabel) activity.languageProvider.getLanguages().get(activity.targetSpinner.getSelectedItemPosition()));
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
