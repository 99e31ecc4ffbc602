/*
 * Callbacks that a CrossFadeDrawable calls for each frame: onStartDraw and onTransitionDraw before
 * the start and end drawables are drawn, and onStartDrawn and onTransitionDrawn after, each given
 * the drawable involved.
 */
package transition.animation;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import transition.drawable.CrossFadeDrawable;

public abstract class Transition {

    public abstract void onStartDraw(CrossFadeDrawable d, Canvas canvas, Drawable drawable, long time);

    public abstract void onTransitionDraw(CrossFadeDrawable d, Canvas canvas, Drawable drawable, long time);

    public abstract void onStartDrawn(CrossFadeDrawable d, Drawable drawable);

    public abstract void onTransitionDrawn(CrossFadeDrawable d, Drawable drawable);
}
