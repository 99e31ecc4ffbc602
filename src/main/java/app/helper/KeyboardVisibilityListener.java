/*
 * Detects the soft keyboard on every global layout pass. It compares the root view's height with
 * the height of the window's visible frame and reports changes through FlagListener.
 * keyboardVisible holds the last reported state and starts false, so the first pass reports only
 * if the keyboard is already up. Repeated passes with the same result stay silent.
 */
package app.helper;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import app.camera.callbacks.FlagListener;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Converted from dp to pixels on each pass, so at display density 2.0 the cutoff is 296 px.
     */
    public final int thresholdDp = 148;

    /**
     * Reused as the out-parameter of getWindowVisibleDisplayFrame, avoiding an allocation on every
     * layout pass.
     */
    public final Rect visibleFrame = new Rect();
    public final FlagListener listener;
    public final View parentView;

    public boolean keyboardVisible;

    public KeyboardVisibilityListener(View view, FlagListener listener) {
        parentView = view;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        float threshold = (float) this.thresholdDp;
        Resources resources = this.parentView.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "parentView.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int thresholdPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, threshold, displayMetrics);
        this.parentView.getWindowVisibleDisplayFrame(this.visibleFrame);
        View rootView = this.parentView.getRootView();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rootView, "parentView.rootView");
        int height = rootView.getHeight();
        // The keyboard counts as shown when the visible frame is at least the threshold shorter than the root view
        boolean keyboardVisible = true;
        if (height - (this.visibleFrame.bottom - this.visibleFrame.top) < thresholdPx) {
            keyboardVisible = false;
        }
        // Only changes are forwarded, so frequent layout passes call the listener once per show or
        // hide.
        if (keyboardVisible != this.keyboardVisible) {
            this.keyboardVisible = keyboardVisible;
            this.listener.onFlagChanged(keyboardVisible);
        }
    }
}
