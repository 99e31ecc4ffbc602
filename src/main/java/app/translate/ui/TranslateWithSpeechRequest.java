/*
 * Follows the same three stages as TranslateRequest: the first response, a retry through the
 * client with a formatted query, then a SingleTranslationTask. Every outcome goes to
 * onTranslateWithSpeech and carries shouldSpeak through unchanged. The fallback task's callback is
 * a TranslateWithFlagCallback built with the owner rather than with this request.
 */
package app.translate.ui;

import app.helper.AppUtils;
import app.model.LocalizedLabel;
import app.task.SingleTranslationTask;
import translate.client.PairListener;

/**
 * Handles translation request callbacks that carry a speak flag.
 */
public class TranslateWithSpeechRequest implements PairListener {

    public final TranslateBaseFragment owner;
    public final String sourceText;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;
    /**
     * Never read for a decision here; it is passed unchanged to the owner with every outcome.
     */
    public final boolean shouldSpeak;

    public TranslateWithSpeechRequest(TranslateBaseFragment owner, String sourceText, LocalizedLabel fromLanguage, LocalizedLabel toLanguage, boolean shouldSpeak) {
        this.owner = owner;
        this.sourceText = sourceText;
        this.sourceLanguage = fromLanguage;
        this.targetLanguage = toLanguage;
        this.shouldSpeak = shouldSpeak;
    }

    @Override
    public void onError() {
        // The target value precedes the source value, the same order the fallback execute call
        // uses.
        String query = AppUtils.formatRequestUrl(AppUtils.translateTextFormat, sourceText, targetLanguage.value, sourceLanguage.value);
        owner.translation.requestTranslationAsync(query, new PairListener() {
            @Override
            public void onError() {
                // Clears any earlier task's callback before replacing the task, so only the newest
                // request reports.
                owner.cancelTranslation();
                owner.translationTask = new SingleTranslationTask();
                owner.translationTask.setCallback(new TranslateWithFlagCallback(owner, sourceText, sourceLanguage, targetLanguage, shouldSpeak));

                owner.translationTask.execute(sourceText, targetLanguage.value, sourceLanguage.value);
            }

            @Override
            public void onNetworkError() {
                // Empty strings report the network failure while still passing shouldSpeak along.
                owner.onTranslateWithSpeech("", "", sourceText, sourceLanguage, targetLanguage, shouldSpeak);
            }

            @Override
            public void onSuccess(String result, String transliteration) {
                owner.onTranslateWithSpeech(result, transliteration, sourceText, sourceLanguage, targetLanguage, shouldSpeak);
            }
        });
    }

    @Override
    public void onNetworkError() {
        // A network error on the first attempt is reported the same way as one on the retry.
        owner.onTranslateWithSpeech("", "", sourceText, sourceLanguage, targetLanguage, shouldSpeak);
    }

    @Override
    public void onSuccess(String result, String transliteration) {
        owner.onTranslateWithSpeech(result, transliteration, sourceText, sourceLanguage, targetLanguage, shouldSpeak);
    }
}
