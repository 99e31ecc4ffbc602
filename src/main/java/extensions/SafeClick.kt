package extensions

import android.view.View
import clicks.ViewClickBinder

/** The guarded click (ViewClickBinder.bind), under the name the currency picker imports from here. */
fun View.setSafeOnClickListener(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }

/** The same guarded click, under the name the checklist editor imports from here. */
fun View.setSingleClickListener(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }
