/*
 * Turns a SingleTranslationTask result into a call to host.onTranslationDetails. The source text
 * and both languages captured at construction are added, so the host gets the translation together
 * with the request it answers. Both result strings are passed through unchanged and in the same
 * order.
 */
package app.ui.listeners;

import app.model.LocalizedLabel;
import app.task.SingleTranslationTask;

import org.jetbrains.annotations.NotNull;

public final class TranslateResultForwarder implements SingleTranslationTask.ResultCallback {
    public final BaseTranslatorActivity host;
    public final String sourceText;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;

    public TranslateResultForwarder(BaseTranslatorActivity host, String sourceText,
                                    LocalizedLabel sourceLanguage, LocalizedLabel targetLanguage) {
        this.host = host;
        this.sourceText = sourceText;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public void onResult(@NotNull String translationResult, @NotNull String nativeText) {
        host.onTranslationDetails(translationResult, nativeText, sourceText,
                sourceLanguage, targetLanguage);
    }
}
