package extensions

import android.view.View
import clicks.ViewClickBinder

/** A guarded click (ViewClickBinder: a second tap within half a second is not repeated). */
infix fun View.onClick(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }
