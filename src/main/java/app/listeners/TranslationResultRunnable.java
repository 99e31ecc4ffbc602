/*
 * Shows a finished translation in a bubble: it hides the progress bar, reveals the text view and
 * fills it with the result, or with the fallback text when the result is empty. Any exception is
 * recorded to Crashlytics.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class TranslationResultRunnable implements Runnable
{
    public final ProgressBar progressBar;
    public final AppCompatTextView textView;
    public final String text;
    public final String fallbackText;

    public TranslationResultRunnable
    (
        ProgressBar progressBar,
        AppCompatTextView textView,
        String text,
        String fallbackText
    )
    {
        this.progressBar = progressBar;
        this.textView = textView;
        this.text = text;
        this.fallbackText = fallbackText;
    }

    @Override
    public final void run()
    {
        try
        {
            progressBar.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty is true for null or zero-length text, so null or "" shows the
            // fallback. A result of "  " is still shown as is.
            if (!TextUtils.isEmpty(text))
            {
                textView.setText(text);
            }
            else
            {
                textView.setText(fallbackText);
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(new Exception(new StringBuilder("ScreenAccessibilityService setTranslationResults HANDLER Crash-> ").append(e.getMessage()).toString()));
        }
    }
}
