package h6

import android.app.Activity

/**
 * Stand-in for the steps V2's screens run once an ad has loaded (which step: the number; a
 * banner's, a rewarded ad's): ads are not rebuilt here and none loads, so nothing runs it.
 */
class AdLoadCallback(private val activity: Activity, private val step: Int) : () -> Unit {
    override fun invoke() {}
}
