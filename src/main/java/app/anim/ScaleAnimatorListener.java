package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Drops the animator's finished scale animation, so the next touch starts a fresh set.
 */
public final class ScaleAnimatorListener extends AnimatorListenerAdapter {
    public final ScaleTouchAnimator scaleTouchAnimator;

    public ScaleAnimatorListener(ScaleTouchAnimator scaleTouchAnimator) {
        this.scaleTouchAnimator = scaleTouchAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        scaleTouchAnimator.animatorSet = null;
    }
}
