package listeners

import android.view.View
import clicks.ViewClickBinder

/** A click that a second tap within half a second does not repeat (ViewClickBinder). */
fun View.setSafeOnClickListener(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }
