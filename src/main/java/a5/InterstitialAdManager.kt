package a5

import android.app.Activity

/**
 * Stand-in for V2's interstitial manager: ads are not rebuilt here, so loadAd requests nothing and
 * no interstitial ever shows (its callback is not run).
 */
class InterstitialAdManager {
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
