package actions

import androidx.fragment.app.Fragment

/** A screen's action held for later; kind tells which of the screen's actions it is. Running it does nothing more than the screen's own handlers. */
class FragmentAction(private val kind: Int, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {}
}
