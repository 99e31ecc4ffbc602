package p7

import androidx.activity.OnBackPressedCallback

/** The back press of V3's old entrance as R8 placed it in p7: the given action runs in place of leaving. */
class BackPressCallback(private val action: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = action()
}
