package runnables

import android.view.View
import androidx.core.widget.NestedScrollView

/** Scrolls a premium screen's plan list (kind 6) to its end, where the plans and the continue button stand. */
class ScrollRunnable(private val kind: Int, private val view: View) : Runnable {
    override fun run() {
        (view as? NestedScrollView)?.fullScroll(View.FOCUS_DOWN)
    }
}
