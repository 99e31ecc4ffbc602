package interstitial

/**
 * Sets up a screen's interstitial: shown every counter-th time (the remote setting), when enabled. Ads are not
 * rebuilt here (the Mobile Ads stand-in loads nothing), so no interstitial is ever ready.
 */
object InterstitialAdController {
    fun configureInterstitialAd(ads: Any?, key: Enum<*>, counter: Int, enabled: Boolean) {}
}
