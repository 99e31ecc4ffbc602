/*
 * Applies one set of press-scale settings to several views at once. The constructor attaches a
 * ScaleTouchAnimator to each view given, and every setter writes the same value into each of those
 * animators and returns the group for chaining. Each animator's touch listener reads its fields on
 * every event, so a change takes effect on the next touch. With no views the list is empty and
 * every setter does nothing.
 */
package app.anim;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class ScaleGroup implements AnimationBuilder {
    /**
     * One animator per constructor argument, kept in argument order.
     */
    public final List<ScaleTouchAnimator> animators;

    public ScaleGroup(View... views) {
        animators = new ArrayList<>();

        for (View view : views) {
            ScaleTouchAnimator scaleTouchAnimator = ScaleTouchAnimator.attach(view);
            scaleTouchAnimator.setOnTouchListener2(null);
            animators.add(scaleTouchAnimator);
        }
    }

    @Override
    public AnimationBuilder setPressDuration(final long pressDuration) {
        for (ScaleTouchAnimator element : animators) {
            element.pressDuration = pressDuration;
        }

        return this;
    }

    @Override
    public AnimationBuilder setReleaseDuration(final long releaseDuration) {
        for (ScaleTouchAnimator element : animators) {
            element.releaseDuration = releaseDuration;
        }

        return this;
    }

    @Override
    public AnimationBuilder setPressInterpolator(final AccelerateDecelerateInterpolator pressInterpolator) {
        for (ScaleTouchAnimator element : animators) {
            element.pressInterpolator = pressInterpolator;
        }

        return this;
    }

    @Override
    public AnimationBuilder setReleaseInterpolator(final AccelerateDecelerateInterpolator releaseInterpolator) {
        for (ScaleTouchAnimator element : animators) {
            element.releaseInterpolator = releaseInterpolator;
        }

        return this;
    }

    /**
     * Not part of AnimationBuilder. Each animator applies the mode by its own rules, so mode 1
     * values are dp offsets measured against each view's own size.
     */
    public AnimationBuilder setScale(int scaleMode, float scale) {
        for (ScaleTouchAnimator element : animators) {
            element.setScale(scaleMode, scale);
        }

        return this;
    }

    /**
     * The name ActivitySubscription uses for {@linkplain #setScale}.
     */
    public AnimationBuilder setScaleSize(int scaleMode, float scale) {
        return setScale(scaleMode, scale);
    }

    @Override
    public AnimationBuilder setOnClickListener(final View.OnClickListener onClickListener) {
        for (ScaleTouchAnimator element : animators) {
            element.setOnClickListener(onClickListener);
        }

        return this;
    }
}
