package androidx.core.view

import android.view.Window
import android.view.WindowInsetsController

/**
 * V2's entrance's outlined full-screen steps (R8 put them in androidx.core.view's package, API 30 and up): t lets the
 * content draw behind the system bars; D lets a swipe bring hidden bars back for a moment.
 */
object t2_2 {
    @JvmStatic
    fun t(window: Window) {
        window.setDecorFitsSystemWindows(false)
    }

    @JvmStatic
    fun D(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
