/*
 * Extends BaseFragment with a translation client, background task handles and a MediaPlayer that
 * subclasses share. onCreate creates the client. onDestroy clears the client's listeners, detaches
 * the three task callbacks and releases the player, so late results have nowhere to go. Results
 * arrive through onTranslate and onTranslateWithSpeech, which are empty here for subclasses to
 * override. translateText runs a PlayAudioTask on a new thread when online.
 */
package app.translate.ui;

import android.media.MediaPlayer;
import android.os.Bundle;

import app.helper.AppUtils;
import app.helpers.NetworkHelper;
import app.model.LocalizedLabel;
import app.task.SingleTranslationTask;
import app.task.TextChunkTask;
import app.task.TranslationTask;
import translate.client.TranslateClient;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Base fragment for shared translation, speech, and playback logic.
 */
public abstract class TranslateBaseFragment extends BaseFragment {
    /**
     * Created in onCreate; TranslateRequest and TranslateWithSpeechRequest call
     * requestTranslationAsync on it.
     */
    public TranslateClient translation;
    /**
     * Replaced by the request classes on fallback, after cancelTranslation detaches the old task's
     * callback.
     */
    public SingleTranslationTask translationTask;
    public TranslationTask speechTask;
    public TextChunkTask speechRecognizer;
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translation = new TranslateClient();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the client's listeners first stops pending client responses from calling back
        // into this fragment after destroy.
        if (translation != null) {
            translation.textListener = null;
            translation.resultListener = null;
        }

        cancelTranslation();
        cancelRecognition();
        cancelSpeech();
        releasePlayer();
    }

    /**
     * Only detaches the callback; nothing here stops the task itself.
     */
    public final void cancelTranslation() {
        if (translationTask != null) {
            translationTask.setCallback((SingleTranslationTask.ResultCallback) null);
        }
    }

    public final void cancelRecognition() {
        try {
            if (speechRecognizer != null) speechRecognizer.setCallback(null);
        } catch (Exception ignored) {
        }
    }

    public final void cancelSpeech() {
        try {
            if (speechTask != null) speechTask.setCallback(null);
        } catch (Exception ignored) {
        }
    }

    public void onTranslate(String translatedText, String transliteration, String sourceText, LocalizedLabel sourceLang, LocalizedLabel targetLang) {
    }

    public void onTranslateWithSpeech(String translatedText, String transliteration, String sourceText, LocalizedLabel sourceLang, LocalizedLabel targetLang, boolean play) {
        // no-op
    }

    /**
     * Shows the speaking-please-wait message and runs PlayAudioTask with text and languageCode on
     * a new thread. When offline it shows the connection message instead. All exceptions are
     * swallowed.
     */
    public void translateText(String text, String languageCode) {
        try {
            if (NetworkHelper.getInstance(activity).isInternetConnected(activity)) {
                AppUtils.showMessageRes(activity, R.string.speaking_please_wait);
                Thread thread = new Thread(new PlayAudioTask(this, text, languageCode));
                thread.start();
            } else {
                AppUtils.showMessageRes(activity, R.string.connection_faild);
            }
        } catch (Exception ignored) {
        }
    }

    public void releasePlayer() {
        try {
            if (mediaPlayer != null) {
                try {
                    // stop can throw in some player states; the inner catch makes sure release
                    // still runs.
                    if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                } catch (Exception ignored) {
                }
                mediaPlayer.release();
                // Nulling the field makes a repeat call do nothing.
                mediaPlayer = null;
            }
        } catch (Exception ignored) {
        }
    }

}
