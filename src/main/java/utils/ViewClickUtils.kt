package utils

import android.view.View
import clicks.ViewClickBinder

/** A click that a quick second tap does not repeat (V2's slide pages' name for it). */
object ViewClickUtils {
    fun setClickListener(view: View, action: () -> Unit) = ViewClickBinder.bind(view, action)
}
