/*
 * Tapping the overlay's background layout removes the screen overlay through the service's
 * removeOverlay.
 */
package app.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;

public final class ScreenDismissClickListener implements View.OnClickListener
{
    public final ScreenAccessibilityService service;

    public ScreenDismissClickListener(ScreenAccessibilityService service)
    {
        this.service = service;
    }

    @Override
    public final void onClick(View view)
    {
        // This is a second route to dismissal, alongside the touch listener on the same layout.
        service.removeOverlay();
    }
}
