/*
 * Receives a finished TranslationTask result for a bubble and hands it to the service's
 * setTranslationResults. The bubble's progress bar, text view and trimmed source text go with it.
 */
package app.listeners;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;

import app.task.TranslationTask;

public final class TranslationResultCallback implements TranslationTask.TaskCallback
{
    public final ScreenAccessibilityService service;
    public final ProgressBar progressBar;
    public final AppCompatTextView textView;
    public final String text;

    public TranslationResultCallback
    (
        ScreenAccessibilityService service,
        ProgressBar progressBar,
        AppCompatTextView textView,
        String text
    )
    {
        this.service = service;
        this.progressBar = progressBar;
        this.textView = textView;
        this.text = text;
    }

    /**
     * The detected source language is not used; only the translated result and the original text
     * reach the service.
     */
    @Override
    public final void onResult
    (
        String result,
        String detectedSource
    )
    {
        ScreenAccessibilityService service = this.service;
        service.setTranslationResults(progressBar, textView, result, text.trim());
    }
}
