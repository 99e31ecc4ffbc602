/*
 * Moves the expanded panel with the finger, using the same service position fields and layout
 * params as the floating view's drag listener. It ignores touches while the panel is null or
 * detached. On release it animates the panel to an edge, passing false as the second argument
 * where the drag listener passes true.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService;

public final class FloatingViewTouchListener implements View.OnTouchListener
{
    public final FloatingService service;

    public FloatingViewTouchListener(FloatingService service)
    {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        FloatingService service = this.service;
        if (service.expandedView == null || service.windowManager == null)
        {
            return false;
        }

        if (service.expandedView.getWindowToken() == null)
        {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN)
        {
            service.initialX = service.layoutParams.x;
            service.initialY = service.layoutParams.y;
            service.touchX = event.getRawX();
            service.touchY = event.getRawY();
            return false;
        }
        // Every branch returns false, so the panel's own click handling still receives each event,
        // even after a drag.
        if (action == MotionEvent.ACTION_UP)
        {
            service.animateToEdge(service.expandedView, false);
            return false;
        }
        if (action == MotionEvent.ACTION_MOVE)
        {
            service.layoutParams.x = service.initialX + (int) (event.getRawX() - service.touchX);
            service.layoutParams.y = service.initialY + (int) (event.getRawY() - service.touchY);
            service.refreshView(service.expandedView);
        }
        return false;
    }
}
