/*
 * Feeds each frame of an integer animator into the service's shared layoutParams.x and refreshes
 * the given view, so its window follows the animated horizontal position.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService;

public final class FloatingXAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final FloatingService service;
    public final View view;

    public FloatingXAnimationListener(FloatingService service, View view)
    {
        this.service = service;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate
    (
        ValueAnimator animation
    )
    {
        FloatingService service = this.service;
        View view = this.view;
        // The cast unboxes an Integer, so the animator must produce int values.
        service.layoutParams.x = (int) animation.getAnimatedValue();
        service.refreshView(view);
    }
}
