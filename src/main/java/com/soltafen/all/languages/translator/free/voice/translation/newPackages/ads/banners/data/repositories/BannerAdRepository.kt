package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.data.repositories

import admanager.BannerAdManager
import bannermodels.BannerAdState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.data.dataSources.local.BannerAdLocalDataSource
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdType
import models.BannerAd

/** The name V3's banner callbacks give the repository. */
typealias RepositoryBannerImpl = BannerAdRepository

/** Loads V3's banners into the screen's AdView and keeps the ones that came (the Mobile Ads stand-in brings none). */
class BannerAdRepository(
    val dataSourceLocalBanner: BannerAdLocalDataSource,
    val bannerAdManager: BannerAdManager
) {
    fun loadAd(adView: AdView, adKey: String, adId: String, adType: BannerAdType, onResult: (BannerAdState?) -> Unit) {
        val cached: (BannerAd?) -> Unit = FetchBannerAdCallback({ ad -> onResult(ad?.let { BannerAdState(it.adView) }) }, this, adKey)
        adView.adUnitId = adId
        adView.setAdSize(AdSize.BANNER)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() = cached(BannerAd(adView))

            override fun onAdFailedToLoad(error: LoadAdError) = cached(null)
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Removes the screen's banner from the cache and destroys it; false when none was kept. */
    fun destroyBanner(adKey: String): Boolean {
        val ad = dataSourceLocalBanner.removeBannerAd(adKey) ?: return false
        ad.adView.destroy()
        return true
    }
}
