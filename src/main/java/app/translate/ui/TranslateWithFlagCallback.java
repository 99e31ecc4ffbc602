/*
 * Does the same forwarding as TranslateCallbackWithFlag but for a SingleTranslationTask. It stores
 * the text, the source and target languages and the reversed flag, and hands both result strings
 * plus those values to the host's onTranslateWithSpeech unchanged.
 */
package app.translate.ui;

import app.model.LocalizedLabel;
import app.task.SingleTranslationTask;

public final class TranslateWithFlagCallback implements SingleTranslationTask.ResultCallback {
    public final TranslateBaseFragment host;
    public final String text;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;
    public final boolean reversed;
    public TranslateWithFlagCallback(TranslateBaseFragment translateBaseFragment, String text, LocalizedLabel sourceLanguage, LocalizedLabel targetLanguage, boolean reversed) {
        this.host = translateBaseFragment;
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.reversed = reversed;
    }

    @Override // app.task.SingleTranslationTask.ResultCallback
    public final void onResult(String translationResult, String nativeResult) {
        // The stored values are final, so a result is always reported with the languages that were
        // passed in when this callback was built.
        this.host.onTranslateWithSpeech(translationResult, nativeResult, this.text, this.sourceLanguage, this.targetLanguage, this.reversed);
    }
}
