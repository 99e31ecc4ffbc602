/*
 * Bridges the chunking step to the translation step for long overlay text. Once a TextChunkTask
 * has split the text, onChunksReady starts a TranslationTask over those chunks, sharing the
 * service's result cache. That task's outcome goes to a TranslationResultCallback, which fills the
 * same progress bar and text view that were captured when the bubble was drawn.
 */
package app.listeners;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;

import app.task.TextChunkTask;
import app.task.TranslationTask;

import java.util.List;

public final class DetectedLanguagesCallback implements TextChunkTask.ChunkCallback
{
    public final ScreenAccessibilityService service;
    public final ProgressBar progressBar;
    public final AppCompatTextView textView;
    public final String text;
    public final String languageCode;

    public DetectedLanguagesCallback
    (
        ScreenAccessibilityService service,
        ProgressBar progressBar,
        AppCompatTextView textView,
        String text,
        String languageCode
    )
    {
        this.service = service;
        this.progressBar = progressBar;
        this.textView = textView;
        this.text = text;
        this.languageCode = languageCode;
    }

    /**
     * The target language is the code captured when the bubble was drawn. The second execute
     * argument is passed as an empty string.
     */
    @Override
    public final void onChunksReady(List chunks)
    {
        ScreenAccessibilityService service = this.service;
        ProgressBar progressBar = this.progressBar;
        AppCompatTextView textView = this.textView;
        String text = this.text;
        String languageCode = this.languageCode;
        TranslationTask translationTask = new TranslationTask(chunks, service.resultCache);
        translationTask.setCallback(new TranslationResultCallback(service, progressBar, textView, text));
        translationTask.execute(languageCode, "");
    }
}
