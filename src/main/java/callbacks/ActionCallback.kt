package callbacks

/**
 * A banner's events as V3's checklist screens hear them (AdmobBannerManager.loadBannerAds): loaded, failed,
 * opened, clicked, seen, closed, and onAdsDisabled when no banner may show (ads off, premium, offline).
 */
interface ActionCallback {
    fun onAdClicked()
    fun onAdImpression()
    fun onAdLoaded()
    fun onAdClosed()
    fun onAdOpened()
    fun onAdsDisabled()
    fun onAdFailedToLoad(message: String)
}
