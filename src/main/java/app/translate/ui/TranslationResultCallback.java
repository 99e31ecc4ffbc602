/*
 * Forwards a TranslationTask's two result strings to the host's onTranslate, together with the
 * original text and both languages stored at construction. Unlike the two flag callbacks, it
 * carries no reversed flag and does not go through onTranslateWithSpeech.
 */
package app.translate.ui;

import app.model.LocalizedLabel;
import app.task.TranslationTask;

public final class TranslationResultCallback implements TranslationTask.TaskCallback {
    public final TranslateBaseFragment host;
    public final String text;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;
    public TranslationResultCallback(TranslateBaseFragment translateBaseFragment, String text, LocalizedLabel sourceLanguage, LocalizedLabel targetLanguage) {
        this.host = translateBaseFragment;
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override // app.task.TranslationTask.TaskCallback
    public final void onResult(String translationResult, String nativeResult) {
        this.host.onTranslate(translationResult, nativeResult, this.text, this.sourceLanguage, this.targetLanguage);
    }
}
