package base

import android.app.Activity

/**
 * The ads as the voice chat screen reaches them (adsFacade()): its interstitials, forwarded to the app's
 * interstitials (AppComponent.InterAdManager: ads load nothing here, so the next step runs at once), and the
 * app's settings.
 */
class AdsFacade(private val component: AppComponent) {
    fun backPressManager(): InterstitialManager = InterstitialManager
    fun interstitialManager(): InterstitialManager = InterstitialManager
    fun prefs(): AppComponent.Prefs = component.prefs()

    object InterstitialManager {
        private val interAds = AppComponent.InterAdManager

        fun preload(key: Enum<*>, callback: Any?) = interAds.load(key, callback)

        /** Sets the ad of key up to show once every clicks taps (when enabled), and loads it. */
        fun configure(key: Enum<*>, clicks: Int, enabled: Boolean) {
            if (enabled) interAds.load(key, null)
        }

        fun isAdReady(): Boolean = interAds.isAdReady()

        fun showAd(activity: Activity?, key: Enum<*>, callback: () -> Unit) = interAds.showAd(activity, key, callback)
    }
}
