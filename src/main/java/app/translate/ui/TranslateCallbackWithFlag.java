/*
 * Holds the original text, both languages and the reversed flag from the moment a TranslationTask
 * is set up. When the task reports its two result strings, it forwards them with those values to
 * the host's onTranslateWithSpeech, so LanguagesLoadedCallback keeps this context across the
 * task's run.
 */
package app.translate.ui;

import app.model.LocalizedLabel;
import app.task.TranslationTask;

public final class TranslateCallbackWithFlag implements TranslationTask.TaskCallback {
    public final TranslateBaseFragment host;
    public final String text;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;
    public final boolean reversed;
    public TranslateCallbackWithFlag(TranslateBaseFragment translateBaseFragment, String text, LocalizedLabel sourceLanguage, LocalizedLabel targetLanguage, boolean reversed) {
        this.host = translateBaseFragment;
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.reversed = reversed;
    }

    @Override // app.task.TranslationTask.TaskCallback
    public final void onResult(String translationResult, String nativeResult) {
        this.host.onTranslateWithSpeech(translationResult, nativeResult, this.text, this.sourceLanguage, this.targetLanguage, this.reversed);
    }
}
