/*
 * Copies the trimmed contents of a translation bubble's text view to the clipboard when the
 * bubble's frame is tapped.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;

import app.helpers.ClipboardHelper;

public final class RootViewClickCopyListener implements View.OnClickListener
{
    public final ScreenAccessibilityService service;
    public final AppCompatTextView textView;

    public RootViewClickCopyListener(ScreenAccessibilityService service, AppCompatTextView textView)
    {
        this.service = service;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view)
    {
        ScreenAccessibilityService service = this.service;
        // The text view is read at click time, so whatever it shows then is copied, minus leading
        // and trailing whitespace.
        ClipboardHelper.getInstance(service.context).copyText(service.context, textView.getText().toString().trim());
    }
}
