package extensions

import android.view.View

/** The guarded click (ViewClickBinder.bind) called on the view, under this package (V3's offer and entrance pages). */
fun View.bindClick(action: () -> Unit) = ViewClickBinder.bind(this, action)
