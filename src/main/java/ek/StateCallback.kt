package ek

import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment

/** The older premium screens' purchase state (kinds 11 and 12): once paid, the screen closes. */
class StateCallback(private val kind: Int, private val fragment: Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) fragment.findNavController().popBackStack()
    }
}
