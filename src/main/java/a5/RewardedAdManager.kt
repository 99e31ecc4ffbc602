package a5

import android.app.Activity

/**
 * Stand-in for V2's rewarded-ad manager: ads are not rebuilt here, so no rewarded ad loads and the
 * manager shows no loading window that hideDialog would close.
 */
class RewardedAdManager {
    fun hideDialog(activity: Activity, onHidden: () -> Unit) {}
}
