package extensions

import android.view.View
import clicks.ViewClickBinder

/** The guarded click (ViewClickBinder.bind), under the name V3's entrance A/B premium page calls it by. */
fun View.setOnClickListenerDebounced(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }
