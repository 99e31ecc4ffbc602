package extensions

import android.view.View
import clicks.ViewClickBinder

/** A guarded click (ViewClickBinder: a second tap within half a second is not repeated). */
infix fun View.onClick(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }

/** The same guarded click, under the names the other screens call it by. */
fun View.clicks(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }

fun View.bind(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }
