/*
 * Copies the trimmed text of a translation bubble's text view to the clipboard when that text view
 * is tapped.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;

import app.helpers.ClipboardHelper;

public final class TextViewClickCopyListener implements View.OnClickListener
{
    public final ScreenAccessibilityService service;
    public final AppCompatTextView textView;

    public TextViewClickCopyListener(ScreenAccessibilityService service, AppCompatTextView textView)
    {
        this.service = service;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view)
    {
        ScreenAccessibilityService service = this.service;
        // The view is read at tap time, so the copy holds whatever is displayed then, minus
        // surrounding whitespace.
        ClipboardHelper.getInstance(service.context).copyText(service.context, textView.getText().toString().trim());
    }
}
