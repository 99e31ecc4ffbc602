/*
 * Receives the outcome of a first translation attempt for one text and language pair and forwards
 * it to the owner's onTranslate. On error it retries through the translation client with a query
 * built by AppUtils.formatRequestUrl. If that also errors, it falls back to a new
 * SingleTranslationTask whose callback is an OwnerResultForwarder. A network error at either stage
 * reports empty strings, so the owner still gets a callback.
 */
package app.translate.ui;

import app.helper.AppUtils;
import app.model.LocalizedLabel;
import app.task.SingleTranslationTask;
import translate.client.PairListener;

/**
 * Handles translation request callbacks for text translation.
 */
public class TranslateRequest implements PairListener {

    public final TranslateBaseFragment owner;
    public final String sourceText;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;

    public TranslateRequest(TranslateBaseFragment owner, String sourceText, LocalizedLabel fromLanguage, LocalizedLabel toLanguage) {
        this.owner = owner;
        this.sourceText = sourceText;
        this.sourceLanguage = fromLanguage;
        this.targetLanguage = toLanguage;
    }

    @Override
    public void onError() {
        // The target language value comes before the source value, the same order as the execute
        // call below.
        String query = AppUtils.formatRequestUrl(AppUtils.translateTextFormat, sourceText, targetLanguage.value, sourceLanguage.value);
        owner.translation.requestTranslationAsync(query, new PairListener() {
            @Override
            public void onError() {
                // Detaching the previous task's callback first means only this newest task can
                // report back through the owner.
                owner.cancelTranslation();
                owner.translationTask = new SingleTranslationTask();
                owner.translationTask.setCallback(new OwnerResultForwarder(TranslateRequest.this, sourceText, sourceLanguage, targetLanguage));

                // Arguments are text, then target value, then source value, matching the query
                // above.
                owner.translationTask.execute(sourceText, targetLanguage.value, sourceLanguage.value);
            }

            @Override
            public void onNetworkError() {
                // Empty result and transliteration tell onTranslate the attempt failed on the
                // network.
                owner.onTranslate("", "", sourceText, sourceLanguage, targetLanguage);
            }

            @Override
            public void onSuccess(String result, String transliteration) {
                owner.onTranslate(result, transliteration, sourceText, sourceLanguage, targetLanguage);
            }
        });
    }

    @Override
    public void onNetworkError() {
        // Same empty-string report as the retry's network error, so the owner sees one kind of
        // failure.
        owner.onTranslate("", "", sourceText, sourceLanguage, targetLanguage);
    }

    @Override
    public void onSuccess(String result, String transliteration) {
        owner.onTranslate(result, transliteration, sourceText, sourceLanguage, targetLanguage);
    }
}
