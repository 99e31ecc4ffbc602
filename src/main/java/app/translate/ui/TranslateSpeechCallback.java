/*
 * Takes the top speech recognition result and translates it from the language of fromSpinner into
 * the language of toSpinner, passing false as the last flag. An empty first result shows a
 * message; a missing result list or any exception ends without feedback.
 */
package app.translate.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.ArrayList;

import app.helper.AppUtils;
import app.model.LocalizedLabel;

/**
 * Callback for speech recognition result.
 */
public final class TranslateSpeechCallback implements ActivityResultCallback {
    public final ChatFragment translateFragment;

    public TranslateSpeechCallback(ChatFragment translateFragment) {
        this.translateFragment = translateFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        ChatFragment fragment = translateFragment;
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult != null && activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                try {
                    // This key is the value of RecognizerIntent.EXTRA_RESULTS, whose candidates
                    // come ordered with the most likely first.
                    ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (results != null && results.size() > 0) {
                        String spokenText = results.get(0);
                        if (!TextUtils.isEmpty(spokenText)) {
                            // Spinner positions index directly into appHelper.getLanguages(), so
                            // the spinners must list languages in that same order.
                            fragment.translate(spokenText,
                                    (LocalizedLabel) fragment.appHelper.getLanguages().get(fragment.fromSpinner.getSelectedItemPosition()),
                                    (LocalizedLabel) fragment.appHelper.getLanguages().get(fragment.toSpinner.getSelectedItemPosition()),
                                    false);
                        } else {
                            AppUtils.showMessageRes(fragment.activity, R.string.no_text_to_translate);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}
