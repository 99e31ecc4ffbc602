package pg

import android.content.Context

/**
 * V4's interstitials shown every Nth time a place is reached, counted per key. Ads are not rebuilt here (the Mobile
 * Ads stand-in loads nothing): when the count comes round no ad is available, and the screen goes on.
 */
object InterstitialAdManager {
    private val counters = HashMap<Enum<*>, Int>()

    fun showWithCounter(context: Context, key: Enum<*>, every: Int, force: Boolean) {
        counters[key] = (counters[key] ?: 0) + 1
    }
}
