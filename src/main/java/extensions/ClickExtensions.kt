package extensions

import android.view.View
import clicks.ViewClickBinder

/** A guarded click (ViewClickBinder: a second tap within half a second is not repeated). */
infix fun View.onClick(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }

/** The same guarded click, under the name the premium and tool screens call it by. */
fun View.bind(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }
