package k8

import android.view.View
import clicks.ViewClickBinder

// V3's guarded clicks as R8 placed them in k8: each is ViewClickBinder's click (a second tap within
// half a second is not repeated)

fun View.setSafeOnClickListener(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }

fun View.bind(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }

fun View.onClickDebounced(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }

fun View.setDebouncedClickListener(action: (View) -> Unit) = ViewClickBinder.bind(this) { action(this) }
