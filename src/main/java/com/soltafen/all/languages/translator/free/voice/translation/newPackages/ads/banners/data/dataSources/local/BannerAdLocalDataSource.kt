package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.data.dataSources.local

import models.BannerAd

/** V3's banners that loaded, kept per screen key until the screen destroys them. */
class BannerAdLocalDataSource {
    val bannerAdCache = lazy(BannerAdCacheFactory)

    fun cacheBannerAd(key: String, ad: BannerAd) {
        bannerAdCache.value.ads[key] = ad
    }

    fun getBannerAd(key: String): BannerAd? = bannerAdCache.value.ads[key]

    fun removeBannerAd(key: String): BannerAd? = bannerAdCache.value.ads.remove(key)
}
