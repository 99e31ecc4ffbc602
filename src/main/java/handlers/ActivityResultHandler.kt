package handlers

import androidx.fragment.app.Fragment

/** A screen's result handler (kind 21: the older offer screen's purchase flow, which the store stand-in never starts). */
class ActivityResultHandler(private val kind: Int, private val fragment: Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
