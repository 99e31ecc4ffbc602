package clicks

import android.os.SystemClock
import android.view.View

/**
 * Binds a click action to a view for V3's screens; taps that come within half a second of the last handled one are
 * dropped, so a double tap opens nothing twice.
 */
object ViewClickBinder {
    private const val INTERVAL_MS = 500L

    fun bind(view: View, action: () -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= INTERVAL_MS) {
                last = now
                action()
            }
        }
    }

    /** bind under the name the dictionary screens call it by. */
    fun setOnSingleClickListener(view: View, action: () -> Unit) = bind(view, action)
}

/** The same binding as ViewClickBinder.bind, called on the view. */
fun View.bindClick(action: () -> Unit) = ViewClickBinder.bind(this, action)

/** The same binding, under the name V3's common translation screen calls it by. */
fun View.setOnSingleClickListener(action: () -> Unit) = ViewClickBinder.bind(this, action)
