/*
 * Observes the service's fade animation. When built with restart set, every time the animation
 * ends the service's startFadeAnimation runs again, chaining runs back to back. With restart
 * false, every callback does nothing.
 */
package app.listeners;

import android.animation.Animator;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService;

public class FloatingAnimationListener implements Animator.AnimatorListener
{
    public final FloatingService service;
    /**
     * Chooses whether the end of an animation starts the next fade.
     */
    public final boolean restart;

    public FloatingAnimationListener
    (
        FloatingService service,
        boolean restart
    )
    {
        this.service = service;
        this.restart = restart;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        if (restart)
        {
            service.startFadeAnimation();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }
}
