/*
 * Copies the trimmed text of a translation bubble's text view to the clipboard when that text view
 * is long-pressed.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;

import app.helpers.ClipboardHelper;

public final class TextViewLongClickCopyListener implements View.OnLongClickListener
{
    public final ScreenAccessibilityService service;
    public final AppCompatTextView textView;

    public TextViewLongClickCopyListener(ScreenAccessibilityService service, AppCompatTextView textView)
    {
        this.service = service;
        this.textView = textView;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        ScreenAccessibilityService service = this.service;
        ClipboardHelper.getInstance(service.context).copyText(service.context, textView.getText().toString().trim());
        // Returning true consumes the long press, so the text view's click listener does not
        // follow with a second copy.
        return true;
    }
}
