/*
 * Same flow as TranslateSpeechCallback, but the spinners are swapped: speech is translated from
 * the toSpinner language into the fromSpinner language, and true is passed as the last flag. An
 * empty first result shows a message; other failures are ignored.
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
public final class TranslateSpeechCallback2 implements ActivityResultCallback {
    public final ChatFragment translateFragment;

    public TranslateSpeechCallback2(ChatFragment translateFragment) {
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
                    // This key is the value of RecognizerIntent.EXTRA_RESULTS; only the first and
                    // most likely candidate is used.
                    ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (results != null && results.size() > 0) {
                        String spokenText = results.get(0);
                        if (!TextUtils.isEmpty(spokenText)) {
                            // The language pair is reversed here: toSpinner gives the source
                            // language and fromSpinner the target. Both positions index
                            // appHelper.getLanguages().
                            fragment.translate(spokenText,
                                    (LocalizedLabel) fragment.appHelper.getLanguages().get(fragment.toSpinner.getSelectedItemPosition()),
                                    (LocalizedLabel) fragment.appHelper.getLanguages().get(fragment.fromSpinner.getSelectedItemPosition()),
                                    true);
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
