package app.listeners;

import android.animation.ValueAnimator;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService;

/**
 * Applies each animation frame's value as the alpha of the service's floating view, so the fade
 * animation directly drives its transparency.
 */
public final class FloatingAlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final FloatingService service;

    public FloatingAlphaAnimationListener(FloatingService service)
    {
        this.service = service;
    }

    @Override
    public final void onAnimationUpdate
    (
        ValueAnimator animation
    )
    {
        // The cast unboxes a Float, so the animator driving this listener must produce float
        // values.
        this.service.floatingView.setAlpha((float) animation.getAnimatedValue());
    }
}
