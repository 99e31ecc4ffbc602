/*
 * Holds the service, progress bar and text view of one translation bubble, and serves as the
 * LookupTask callback that OverlayDrawRunnable sets for short text.
 */
package app.listeners;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;

import app.task.LookupTask;

public final class TranslationProgressCallback implements LookupTask.TranslationTaskCallback
{
    /**
     * The references are fixed at creation, tying this callback to the single bubble it was built
     * for.
     */
    public final ScreenAccessibilityService service;
    public final ProgressBar progressBar;
    public final AppCompatTextView textView;

    public TranslationProgressCallback(ScreenAccessibilityService service, ProgressBar progressBar, AppCompatTextView textView)
    {
        this.service = service;
        this.progressBar = progressBar;
        this.textView = textView;
    }
}
