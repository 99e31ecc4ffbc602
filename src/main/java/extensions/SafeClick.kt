package extensions

import android.view.View
import clicks.ViewClickBinder

/** The guarded click (ViewClickBinder.bind), under the name the currency picker imports from here. */
fun View.setSafeOnClickListener(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }
