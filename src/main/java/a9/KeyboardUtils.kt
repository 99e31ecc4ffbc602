package a9

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard of the activity's focused view; nothing without an activity. */
object KeyboardUtils {

    @JvmStatic
    fun hide(activity: Activity?) {
        val activity = activity ?: return
        val view = activity.currentFocus ?: View(activity)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) = hide(activity)
}
