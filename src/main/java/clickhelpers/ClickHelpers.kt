package clickhelpers

import android.view.View
import clicks.ViewClickBinder

/** A click that a quick second tap does not repeat (ViewClickBinder), as V3's text translation screen binds it. */
fun View.onClick(action: () -> Unit) = ViewClickBinder.bind(this, action)
