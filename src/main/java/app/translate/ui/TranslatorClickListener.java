/*
 * Handles three ChatFragment buttons. The source and target microphones launch the system speech
 * recognizer for the language selected in their spinner, and the swap button exchanges the two
 * spinner selections. A subscribed user is sent to AppUtils.checkSubscriptionAndOpen before any of
 * that, and nothing else happens. Each mic first checks that the other side's mic layout is
 * visible, that the language has a recognition key, that recognition is available and that the
 * device is online, and a failed check stops the tap.
 */
package app.translate.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;
import app.helpers.NetworkHelper;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Handles translator UI click actions.
 */
public final class TranslatorClickListener implements View.OnClickListener {

    public final ChatFragment fragment;

    public TranslatorClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View viewRef) {
        ChatFragment f = fragment;
        // When isSubscribed is true, every button opens the subscription flow instead of its own
        // action.
        if (f.preferences.isSubscribed()) {
            AppUtils.checkSubscriptionAndOpen(f.activity);
            return;
        }

        int id = viewRef.getId();
        try {
            // From language mic input
            if (id == R.id.btnFromMic) {
                // A hidden target mic layout is taken as a translation in progress, as the message
                // says, so the tap is refused.
                if (f.toMicLayout.getVisibility() != View.VISIBLE) {
                    AppUtils.showMessageRes(f.activity, R.string.please_wait_getting_translation);
                    return;
                }
                // An empty key means the language has no recognition locale; the spinner position
                // indexes getAvailableLanguages directly, so both lists must share one order.
                if (f.appHelper.getAvailableLanguages().get(f.fromSpinner.getSelectedItemPosition()).key.equals("")) {
                    AppUtils.showMessageRes(f.activity, R.string.voice_recognition_not_supported);
                    return;
                }
                // If recognition is unavailable, the branch returns without launching anything.
                if (AppUtils.checkSpeechRecognitionAvailable(f.activity)) {
                    if (NetworkHelper.getInstance(f.activity).isInternetConnected(f.activity)) {
                        // Any current playback is stopped and released before recording starts.
                        f.releasePlayer();
                        f.fromMicLauncher.launch(createSpeechRecognitionIntent(f.activity, f.appHelper.getAvailableLanguages().get(f.fromSpinner.getSelectedItemPosition()).key));
                    } else {
                        AppUtils.showMessageRes(f.activity, R.string.connection_faild);
                    }
                }
                return;
            }

            // To language mic input
            if (id == R.id.btnToMic) {
                // Mirrors the source mic branch, but requires the source mic layout to be visible.
                if (f.fromMicLayout.getVisibility() != View.VISIBLE) {
                    AppUtils.showMessageRes(f.activity, R.string.please_wait_getting_translation);
                    return;
                }
                if (f.appHelper.getAvailableLanguages().get(f.toSpinner.getSelectedItemPosition()).key.equals("")) {
                    AppUtils.showMessageRes(f.activity, R.string.voice_recognition_not_supported);
                    return;
                }
                if (AppUtils.checkSpeechRecognitionAvailable(f.activity)) {
                    if (NetworkHelper.getInstance(f.activity).isInternetConnected(f.activity)) {
                        f.releasePlayer();
                        f.toMicLauncher.launch(createSpeechRecognitionIntent(f.activity, f.appHelper.getAvailableLanguages().get(f.toSpinner.getSelectedItemPosition()).key));
                    } else {
                        AppUtils.showMessageRes(f.activity, R.string.connection_faild);
                    }
                }
                return;
            }

            // Any other view id is ignored; only the swap button continues past the try block.
            if (id != R.id.btnSwap) return;
        } catch (Exception ignored) {
            // An exception during the checks, such as get(-1) when a spinner has no selection,
            // silently ends the tap.
            return;
        }

        // Swap languages
        f.releasePlayer();
        // The source position is saved before it is overwritten; for example from 3 and to 7
        // become from 7 and to 3. setSelection fires any registered OnItemSelectedListener on each
        // spinner.
        int i = f.fromSpinner.getSelectedItemPosition();
        f.fromSpinner.setSelection(f.toSpinner.getSelectedItemPosition(), true);
        f.toSpinner.setSelection(i, true);
    }

    // Builds the speech recognition intent for the given language.
    private static Intent createSpeechRecognitionIntent(Activity context, String languageCode) {
        Intent intent = new Intent();
        intent.setAction("android.speech.action.RECOGNIZE_SPEECH");
        // The language extra takes the recognition key of the selected language entry.
        intent.putExtra("android.speech.extra.LANGUAGE", languageCode);
        // The free_form model is meant for general speech, and MAX_RESULTS 1 asks the recognizer
        // for a single transcript.
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.PROMPT", context.getString(R.string.speak_now));
        intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
        return intent;
    }
}
