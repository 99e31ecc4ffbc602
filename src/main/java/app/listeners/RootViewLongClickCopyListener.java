/*
 * Copies the trimmed contents of a translation bubble's text view to the clipboard when the
 * bubble's frame is long-pressed.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;

import app.helpers.ClipboardHelper;

public final class RootViewLongClickCopyListener implements View.OnLongClickListener
{
    public final ScreenAccessibilityService service;
    public final AppCompatTextView textView;

    public RootViewLongClickCopyListener(ScreenAccessibilityService service, AppCompatTextView textView)
    {
        this.service = service;
        this.textView = textView;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        ScreenAccessibilityService service = this.service;
        ClipboardHelper.getInstance(service.context).copyText(service.context, textView.getText().toString().trim());
        // Returning true consumes the long press, so the frame's click listener does not also fire
        // and copy a second time.
        return true;
    }

}
