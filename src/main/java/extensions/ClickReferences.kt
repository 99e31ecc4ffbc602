package extensions

import android.view.View
import kotlin.reflect.KFunction0

/** A click that runs a screen's function given by reference (btnBack.onClick(this::onBackPressed)). */
fun View.onClick(action: KFunction0<Unit>) = ViewClickBinder.bind(this) { action() }
