/*
 * Starts a chunked translation once TextChunkTask has split the source text. It removes the
 * callback from any previous TranslationTask and creates a new task over the chunks with the
 * host's cache. The new task's result goes to host.onTranslationDetails with the original text and
 * languages captured here.
 */
package app.ui.listeners;

import app.model.LocalizedLabel;
import app.task.TextChunkTask;
import app.task.TranslationTask;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TranslateStarter implements TextChunkTask.ChunkCallback {
    public final BaseTranslatorActivity host;
    public final String sourceText;
    public final LocalizedLabel sourceLanguage;
    public final LocalizedLabel targetLanguage;

    public TranslateStarter(BaseTranslatorActivity host, String sourceText,
                            LocalizedLabel sourceLanguage, LocalizedLabel targetLanguage) {
        this.host = host;
        this.sourceText = sourceText;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public void onChunksReady(@NotNull List<String> chunks) {
        // Detach the callback of a translation that may still be running
        try {
            TranslationTask previousTask = host.translateAsyncTask;
            if (previousTask != null) {
                previousTask.setCallback(null);
            }
        } catch (Exception e) {
        }

        // The new task replaces translateAsyncTask before it executes, so a later onChunksReady
        // finds this task and detaches it.
        host.translateAsyncTask = new TranslationTask(chunks, host.cache);
        host.translateAsyncTask.setCallback(new TranslationTask.TaskCallback() {
            @Override
            public void onResult(@NotNull String translationResult, @NotNull String nativeText) {
                host.onTranslationDetails(translationResult, nativeText, sourceText, sourceLanguage, targetLanguage);
            }
        });
        // The target language value goes before the source value, as in the other translation
        // paths.
        host.translateAsyncTask.execute(targetLanguage.value, sourceLanguage.value);
    }
}
