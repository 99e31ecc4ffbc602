package app.anim;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Интерфейс строителя анимации.
 */
public interface AnimationBuilder {
    /**
     * Задает длительность параметра {@linkplain ScaleTouchAnimator#pressDuration}.
     */
    AnimationBuilder setPressDuration(final long pressDuration);
    /**
     * Задает длительность параметра {@linkplain ScaleTouchAnimator#releaseDuration}.
     */
    AnimationBuilder setReleaseDuration(final long releaseDuration);
    /**
     * Задает интерполятор заполнения параметра {@linkplain ScaleTouchAnimator#pressInterpolator}.
     */
    AnimationBuilder setPressInterpolator(final AccelerateDecelerateInterpolator pressInterpolator);
    /**
     * Задает интерполятор отпускания параметра {@linkplain ScaleTouchAnimator#releaseInterpolator}.
     */
    AnimationBuilder setReleaseInterpolator(final AccelerateDecelerateInterpolator releaseInterpolator);
    /**
     * Устанавиливает слушатель нажатий.
     * @param onClickListener слушатель.
     */
    AnimationBuilder setOnClickListener(final View.OnClickListener onClickListener);
}
