/*
 * Wraps a banner result handler. A non-null ad is first cached locally under adKey, then onResult
 * receives it. Null passes straight through uncached.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.data.repositories

import models.BannerAd

internal class FetchBannerAdCallback(
    private val onResult: (BannerAd?) -> Unit,
    private val repository : RepositoryBannerImpl,
    private val adKey : String
) : (BannerAd?) -> Unit {
    override fun invoke(ad: BannerAd?) {
        ad?.let { repository.dataSourceLocalBanner.cacheBannerAd(adKey, it) }
        onResult(ad)
    }
}
