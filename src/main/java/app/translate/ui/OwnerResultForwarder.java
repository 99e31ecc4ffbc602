/*
 * Translation result callback that adds the key and language pair given at construction to the
 * translated text and audio. It then passes all five to onTranslate on the owner of the given
 * TranslateRequest.
 */
package app.translate.ui;

import app.model.LocalizedLabel;
import app.task.SingleTranslationTask.ResultCallback;

public final class OwnerResultForwarder implements ResultCallback {
    public final TranslateRequest owner;
    public final String key;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;

    public OwnerResultForwarder(TranslateRequest owner, String key, LocalizedLabel sourceLanguage, LocalizedLabel targetLanguage) {
        this.owner = owner;
        this.key = key;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override // app.task.ResultCallback
    public final void onResult(String result, String audio) {
        // The key and languages are fixed at construction, so each request needs its own
        // forwarder.
        this.owner.owner.onTranslate(result, audio, this.key, this.sourceLanguage, this.targetLanguage);
    }
}
