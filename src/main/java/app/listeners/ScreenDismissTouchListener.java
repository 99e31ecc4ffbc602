/*
 * Removes the screen overlay as soon as any touch reaches its background layout, on the first
 * event rather than waiting for a click.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;

public final class ScreenDismissTouchListener implements View.OnTouchListener
{
    public final ScreenAccessibilityService service;

    public ScreenDismissTouchListener(ScreenAccessibilityService service)
    {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        service.removeOverlay();
        // Returning false leaves the event unconsumed.
        return false;
    }
}
