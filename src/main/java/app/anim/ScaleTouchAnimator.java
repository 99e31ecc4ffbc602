/*
 * Shrinks a view while it is pressed and returns it to its starting scale when the finger lifts,
 * leaves the view's bounds, or the gesture is cancelled. attach builds the animator and installs a
 * touch listener. On each event that listener reads the current mode, scales, durations and
 * interpolators from this object, so setters take effect from the next touch. animateScale turns a
 * mode and value into a target scale and runs paired scaleX and scaleY animators, cancelling any
 * scale animation still running. The listener never consumes events, so the click and long-click
 * listeners set here still fire.
 */
package app.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

/**
 * Аниматор масштабирования при нажатии.
 */
public class ScaleTouchAnimator implements AnimationBuilder {
    /**
     * Режим, в котором масштаб нажатия задается напрямую.
     */
    public static final int SCALE_MODE_PRESS = 0;
    /**
     * Режим, в котором масштаб нажатия вычисляется из отступа в dp от краев вью.
     */
    public static final int SCALE_MODE_RELEASE = 1;
    /**
     * Инерполятор масштабирования {@linkplain #pressInterpolator} по умолчанию.
     */
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    /**
     * The name ActivityDicHistoryTranslator uses for {@linkplain #DEFAULT_INTERPOLATOR}: the same
     * instance.
     */
    public static final AccelerateDecelerateInterpolator defaultInterpolator = DEFAULT_INTERPOLATOR;
    /**
     * Ссылка на вью.
     */
    public final WeakReference<View> viewRef;
    /**
     * Масштаб вью.
     */
    public final float originalScale;
    /**
     * Аниматор масштабирования.
     */
    public AnimatorSet animatorSet;
    /**
     * Режим масштабирования.
     */
    public int scaleMode = SCALE_MODE_PRESS;
    /**
     * Масштаб нажатия.
     */
    public float pressScale = 0.97F;
    /**
     * Отступ в dp для режима {@linkplain #SCALE_MODE_RELEASE}.
     */
    public float releaseScale = 2.0F;
    /**
     * Длительность нажатия.
     */
    public long pressDuration = 20L;
    /**
     * Длительность отпускания нажатия.
     */
    public long releaseDuration = 60L;
    /**
     * Инерполятор.
     */
    public AccelerateDecelerateInterpolator pressInterpolator;
    /**
     * Инерполятор отпускания.
     */
    public AccelerateDecelerateInterpolator releaseInterpolator;

    public ScaleTouchAnimator(View view) {
        // Both phases start with the shared default interpolator instance. The setters replace the
        // reference on this animator only.
        pressInterpolator = releaseInterpolator = DEFAULT_INTERPOLATOR;
        viewRef = new WeakReference<>(view);
        // The touch listener does nothing for views that are not clickable, so marking the view
        // clickable is what enables the animation.
        viewRef.get().setClickable(true);
        // This is the scale at attach time, read from X only. Every release animation targets it
        // on both axes, so a view attached at scale 1.2 returns to 1.2, not to 1.
        originalScale = view.getScaleX();
    }

    /**
     * Анимация масштабирования.
     * @param scaleTouchAnimator аниматор, хранящий состояние.
     * @param view вью.
     * @param scaleMode режим масштабирования.
     * @param pressScale целевой масштаб.
     * @param releaseScale отступ в dp для режима {@linkplain #SCALE_MODE_RELEASE}.
     * @param duration длительность анимации.
     * @param interpolator инерполятор.
     * @param touchAction действие. Например, {@linkplain MotionEvent#ACTION_DOWN}
     */
    public static void animateScale(
            ScaleTouchAnimator scaleTouchAnimator, final
            View view,
            int scaleMode,
            float pressScale,
            float releaseScale,
            long duration,
            TimeInterpolator interpolator,
            int touchAction
    ) {
        // Only mode 1 recomputes the target. In any other mode pressScale is used exactly as
        // passed.
        if (scaleMode == SCALE_MODE_RELEASE) {
            // Release calls pass 0 here, so in mode 1 they fall back to the scale captured at
            // attach time.
            if (releaseScale <= 0.0F) {
                pressScale = scaleTouchAnimator.originalScale;
            } else {
                try {
                    // Converts the dp offset to pixels with the display density; for example, 2dp
                    // at density 2.0 gives 4px. If the conversion throws, the value stays in dp
                    // and is used as pixels.
                    releaseScale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, releaseScale, scaleTouchAnimator.viewRef.get().getResources().getDisplayMetrics());
                } catch (Exception e) {
                    // do nothing
                }

                // Twice the offset, one for each edge, is taken off the longer measured side.
                // Example: width 200px, height 100px and offset 4px give (200 - 8) / 200 = 0.96.
                // An unmeasured view has both sides 0, falls to the height branch and gets scale
                // 1.
                if (scaleTouchAnimator.getViewWidth() > scaleTouchAnimator.getViewHeight()) {
                    // An offset longer than the whole side gives scale 1, which leaves the view
                    // unscaled.
                    if (releaseScale > (float)scaleTouchAnimator.getViewWidth()) {
                        pressScale = 1.0F;
                    } else {
                        pressScale = ((float)scaleTouchAnimator.getViewWidth() - releaseScale * 2) / (float)scaleTouchAnimator.getViewWidth();
                    }
                } else if(releaseScale > (float)scaleTouchAnimator.getViewHeight()) {
                    pressScale = 1.0F;
                } else {
                    pressScale = ((float)scaleTouchAnimator.getViewHeight() - releaseScale * 2) / (float)scaleTouchAnimator.getViewHeight();
                }
            }
        }

        // Stops any ViewPropertyAnimator running on the view, so it does not keep changing the
        // scale alongside the new animators.
        view.animate().cancel();

        // Cancels this animator's previous press or release set, so only one runs at a time. The
        // new animators get only an end value, so they start from whatever scale the view has
        // reached. A quick release therefore reverses a half-finished press without a jump.
        if (scaleTouchAnimator.animatorSet != null) {
            scaleTouchAnimator.animatorSet.cancel();
        }

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{pressScale});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{pressScale});
        scaleXAnimator.setInterpolator(interpolator);
        scaleXAnimator.setDuration(duration);
        scaleYAnimator.setInterpolator(interpolator);
        scaleYAnimator.setDuration(duration);
        // The set is stored on the animator so that the next call can cancel it.
        scaleTouchAnimator.animatorSet = new AnimatorSet();
        scaleTouchAnimator.animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        // Listeners go on the X animator only. Both animators share the same duration and
        // interpolator, so X's frames stand in for Y's, and the parent is invalidated on each of
        // them as the view's drawn size changes.
        scaleXAnimator.addListener(new ScaleAnimatorListener(scaleTouchAnimator));
        scaleXAnimator.addUpdateListener(new ParentInvalidateListener(view));
        scaleTouchAnimator.animatorSet.start();
    }

    /**
     * Подключение анимации масштаба к вью. Добавляет {@linkplain ScaleTouchAnimator} в
     * качестве слушателя нажатий на вью.
     * @param view вью.
     * @return Аниматор масштабирования при нажатии.
     */
    public static ScaleTouchAnimator attach(View view) {
        // The null argument is accepted because setOnTouchListener2 ignores its parameter.
        ScaleTouchAnimator scaleTouchAnimator = new ScaleTouchAnimator(view);
        scaleTouchAnimator.setOnTouchListener2(null);
        return scaleTouchAnimator;
    }
    /**
     * Задает интерполятор заполнения параметра {@linkplain ScaleTouchAnimator#pressInterpolator}.
     * @param pressInterpolator интерполятор.
     */
    @Override
    public AnimationBuilder setPressInterpolator(AccelerateDecelerateInterpolator pressInterpolator) {
        this.pressInterpolator = pressInterpolator;
        return this;
    }
    /**
     * Задает длительность параметра {@linkplain ScaleTouchAnimator#releaseDuration}.
     * @param releaseDuration длительность.
     */
    @Override
    public AnimationBuilder setReleaseDuration(long releaseDuration) {
        this.releaseDuration = releaseDuration;
        return this;
    }
    /**
     * Задает длительность параметра {@linkplain ScaleTouchAnimator#pressDuration}.
     * @param pressDuration длительность.
     */
    @Override
    public AnimationBuilder setPressDuration(long pressDuration) {
        this.pressDuration = pressDuration;
        return this;
    }
    /**
     * Задает интерполятор отпускания параметра {@linkplain ScaleTouchAnimator#releaseInterpolator}.
     * @param releaseInterpolator интерполятор.
     */
    @Override
    public AnimationBuilder setReleaseInterpolator(AccelerateDecelerateInterpolator releaseInterpolator) {
        this.releaseInterpolator = releaseInterpolator;
        return this;
    }
    /**
     * Задает режим масштабирования и его значение.
     * @param scaleMode режим масштаба.
     * @param releaseScale масштаб нажатия или отступ в dp, в зависимости от режима.
     */
    public AnimationBuilder setScale(int scaleMode, float releaseScale) {
        // The mode is stored even when it is neither 0 nor 1. Such a mode changes no value, and
        // animateScale then treats it like mode 0. Each mode keeps its own value, so switching
        // back restores the earlier one.
        this.scaleMode = scaleMode;
        if (scaleMode == SCALE_MODE_PRESS) {
            this.pressScale = releaseScale;
        } else if (scaleMode == SCALE_MODE_RELEASE) {
            this.releaseScale = releaseScale;
        }
        return this;
    }
    /**
     * Возвращает высоту вью.
     */
    public final int getViewHeight() {
        // Uses the measured size, which is 0 until the view has been measured. The view must still
        // be reachable through the weak reference.
        return viewRef.get().getMeasuredHeight();
    }
    /**
     * Возвращет ширину вью.
     */
    public final int getViewWidth() {
        return viewRef.get().getMeasuredWidth();
    }

    /**
     * Устанавливает слушатель долгих нажатий.
     */
    public AnimationBuilder setOnLongClickListener2(View.OnLongClickListener listener) {
        // Once the view has been garbage collected this sets nothing, but it still returns this
        // for chaining.
        if (viewRef.get() != null) {
            viewRef.get().setOnLongClickListener(listener);
        }

        return this;
    }
    /**
     * Устанавливает на вью слушатель касаний, запускающий анимацию масштаба.
     * @param listener не используется.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public AnimationBuilder setOnTouchListener2(final View.OnTouchListener listener) {
        // Replaces any touch listener already on the view. The argument is ignored, so a caller's
        // own touch listener is not installed.
        if (viewRef.get() != null) {
            viewRef.get().setOnTouchListener(new View.OnTouchListener() {
                // These fields belong to this listener instance and are reset on each ACTION_DOWN,
                // so each gesture starts fresh.
                Rect bounds;
                boolean isOutside;

                @Override
                @SuppressLint({"ClickableViewAccessibility"})
                public boolean onTouch(View v, MotionEvent event) {
                    // A view made non-clickable after attach gets no animation, but the event
                    // still passes on.
                    if (v.isClickable()) {
                        // The action is compared without masking, so multi-touch pointer actions,
                        // which carry a pointer index, match none of the cases.
                        int eventAction = event.getAction();
                        switch (eventAction) {
                            case MotionEvent.ACTION_DOWN: {
                                isOutside = false;
                                // The bounds are in the parent's coordinates, taken from the
                                // view's layout position at the moment of the press.
                                bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                                animateScale(
                                        ScaleTouchAnimator.this,
                                        v,
                                        scaleMode,
                                        pressScale,
                                        releaseScale,
                                        pressDuration,
                                        pressInterpolator,
                                        eventAction
                                );
                                break;
                            }
                            case MotionEvent.ACTION_MOVE: {
                                if (bounds != null && !isOutside) {
                                    // Event coordinates are relative to the view, so the layout
                                    // offset is added before comparing them with the parent-space
                                    // bounds. Example: left 100 and width 50 give bounds from 100
                                    // to 150, so a move to x 60 checks 160 and counts as outside.
                                    if (!bounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                                        // The flag stays set until the next press, so the release
                                        // runs only once per gesture, and moving back inside does
                                        // not press again.
                                        isOutside = true;
                                        animateScale(
                                                ScaleTouchAnimator.this,
                                                v,
                                                scaleMode,
                                                originalScale,
                                                0F,
                                                releaseDuration,
                                                releaseInterpolator,
                                                eventAction
                                        );
                                    }
                                }
                                break;
                            }
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP: {
                                // Up and cancel always release, even after a move already did. The
                                // repeated call restarts the release from the current scale.
                                animateScale(
                                        ScaleTouchAnimator.this,
                                        v,
                                        scaleMode,
                                        originalScale,
                                        0F,
                                        releaseDuration,
                                        releaseInterpolator,
                                        eventAction
                                );
                                break;
                            }
                        }
                    }
                    // Returning false leaves the event to the view's own handling, which is what
                    // fires the click and long-click listeners.
                    return false;
                }
            });
        }

        return this;
    }
    /**
     * Устанавливает слушатель нажатий.
     * @param onClickListener слушатель.
     */
    @Override
    public AnimationBuilder setOnClickListener(final View.OnClickListener onClickListener) {
        // As with the long-click setter, a collected view makes this a no-op.
        if (viewRef.get() != null) {
            viewRef.get().setOnClickListener(onClickListener);
        }
        return this;
    }
}
