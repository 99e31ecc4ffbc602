package a5

import android.app.Activity

/**
 * Stand-in for V2's interstitial manager: ads are not rebuilt here, so loadAd requests nothing and
 * no interstitial ever shows (its callback is not run).
 */
class InterstitialAdManager {
    /** Shows the loaded interstitial, then runs onClosed; none loads here, so nothing shows or runs. */
    fun show(activity: Activity, onClosed: () -> Unit) {}

    companion object {
        fun loadAd(
            activity: Activity,
            adId: String,
            remoteFlag: Int,
            isPremium: Boolean,
            isConnected: Boolean,
            onShown: () -> Unit
        ) {
        }
    }
}
