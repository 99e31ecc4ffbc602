package touch

import android.app.Activity
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A touch on a screen's background, by the screen: 1, the checklist editor (the background takes the
 * focus, so the title field lets it go). The touch goes on to the view.
 */
class TouchListener(private val activity: Activity, private val screen: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (screen == 1 && event.action == MotionEvent.ACTION_DOWN) v.requestFocus()
        return false
    }
}
