/*
 * Lets the user drag the collapsed floating view and snap it to an edge on release. It only acts
 * while the view is attached to a window, and any touch stops the fade and makes the view opaque.
 * ACTION_DOWN stores the start position and the raw touch point in service fields. ACTION_MOVE
 * offsets the layout position by the finger's travel, and ACTION_UP animates the view to an edge.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService;

public final class FloatingDragTouchListener implements View.OnTouchListener
{
    public final FloatingService service;

    public FloatingDragTouchListener(FloatingService service)
    {
        this.service = service;
    }

    @Override
    public final boolean onTouch
    (
        View view,
        MotionEvent event
    )
    {
        FloatingService service = this.service;
        if (service.floatingView == null || service.windowManager == null)
        {
            return false;
        }

        if (service.floatingView.getWindowToken() == null)
        {
            return false;
        }

        service.cancelFadeAnimation();
        service.floatingView.setAlpha(1.0F);
        service.setThemeIndex(2);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN)
        {
            service.initialX = service.layoutParams.x;
            service.initialY = service.layoutParams.y;
            service.touchX = event.getRawX();
            service.touchY = event.getRawY();
            return false;
        }
        if (action == MotionEvent.ACTION_UP)
        {
            // Travel since ACTION_DOWN is truncated to whole pixels. For a move of 4 px right and
            // 12 px down the result is true, since 12 is at least 10.
            service.spacing = (int) (event.getRawX() - service.touchX);
            service.offset = (int) (event.getRawY() - service.touchY);
            service.animateToEdge(service.floatingView, true);
            // A release after a drag is consumed so that no click follows.
            return Math.abs(service.spacing) >= 10 || Math.abs(service.offset) >= 10;
        }
        if (action == MotionEvent.ACTION_MOVE)
        {
            service.layoutParams.x = service.initialX + (int) (event.getRawX() - service.touchX);
            service.layoutParams.y = service.initialY + (int) (event.getRawY() - service.touchY);
            service.refreshView(service.floatingView);
        }
        return false;
    }
}
