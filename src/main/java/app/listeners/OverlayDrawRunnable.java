/*
 * Draws one translation bubble over a text area on the screen overlay and starts its translation.
 * It inflates a frame, tints it with the theme colour, places it with the given layout params, and
 * wires copy-to-clipboard listeners on both the text view and the frame. The trimmed text is then
 * translated into the language picked in settings. It is either split into chunks first, when too
 * long for a URL, or looked up directly, and the result is later written into the frame's text
 * view.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;

import app.helper.AppUtils;
import app.model.LocalizedLabel;
import app.task.LookupTask;
import app.task.TextChunkTask;
import translate.client.TranslateClient;

public final class OverlayDrawRunnable implements Runnable
{
    public final ScreenAccessibilityService service;
    public final FrameLayout.LayoutParams params;
    public final Rect bounds;
    public final String text;

    public OverlayDrawRunnable
    (
        ScreenAccessibilityService service,
        FrameLayout.LayoutParams params,
        Rect bounds,
        String text
    )
    {
        this.service = service;
        this.params = params;
        this.bounds = bounds;
        this.text = text;
    }

    @Override
    public final void run()
    {
        ScreenAccessibilityService service = this.service;
        FrameLayout.LayoutParams params = this.params;
        Rect bounds = this.bounds;
        String text = this.text;
        try
        {
            View frameView = service.inflater.inflate(R.layout.layout_frame_view, null);
            // The overlay can be removed between this runnable being posted and running. A null
            // overlay ends the run without adding the frame.
            if (service.overlayLayout == null || frameView == null)
            {
                return;
            }
            frameView.setLayoutParams(params);
            AppUtils.tintDrawable(frameView.findViewById(R.id.mainRl).getBackground(), service.settings.getThemeColor());
            service.overlayLayout.addView(frameView, params);
            ProgressBar progressBar = frameView.findViewById(R.id.progressBar);
            AppCompatTextView textView = frameView.findViewById(R.id.tvText);
            textView.setTextColor(AppUtils.getContrastingTextColor(service.settings.getThemeColor()));
            // Text view and frame both copy the shown text, so a tap or long press anywhere on the
            // bubble copies it. Long presses return true, which consumes the event.
            textView.setOnLongClickListener(new TextViewLongClickCopyListener(service, textView));
            textView.setOnClickListener(new TextViewClickCopyListener(service, textView));
            frameView.setOnLongClickListener(new RootViewLongClickCopyListener(service, textView));
            frameView.setOnClickListener(new RootViewClickCopyListener(service, textView));
            // The text view is 10 px narrower than the source bounds. For bounds 300 px wide it
            // gets 290.
            textView.getLayoutParams().width = bounds.width() - 10;
            AppUtils.tintDrawable(progressBar.getIndeterminateDrawable(), -1);
            progressBar.setVisibility(View.VISIBLE);
            // The settings spinner position indexes the translator's language list, and that
            // entry's LocalizedLabel value is the target code.
            String languageCode = ((LocalizedLabel) service.translator.getLanguages().get(service.settings.getMagicSpinner())).value;
            LookupTask lookupTask;
            // Long text goes through TextChunkTask and then DetectedLanguagesCallback. Short text
            // goes straight to LookupTask.
            if (AppUtils.isTooLongForUrl(text.trim()))
            {
                TextChunkTask textChunkTask = new TextChunkTask();
                textChunkTask.setCallback(new DetectedLanguagesCallback(service, progressBar, textView, text, languageCode));
                textChunkTask.execute(text.trim());
            }
            else
            {
                TranslateClient resultCache = service.resultCache;
                lookupTask = new LookupTask(resultCache);
                lookupTask.listener = new TranslationProgressCallback(service, progressBar, textView);
                lookupTask.execute(text.trim(), languageCode, "");
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(new Exception(new StringBuilder("ScreenAccessibilityService drawTranslationViewOverNode HANDLER Crash-> ").append(e.getMessage()).toString()));
        }
    }
}
