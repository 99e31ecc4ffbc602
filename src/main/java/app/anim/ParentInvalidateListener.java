/*
 * On every frame of the animation it is attached to, asks the view's current parent to redraw, and
 * skips the frame when the view has no parent.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.view.View;

public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ParentInvalidateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        View parent = (View) this.view.getParent();
        if (parent != null) {
            parent.invalidate();
        }
    }
}
