package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.data.dataSources.local

import cache.BannerAdCache

// Factory to create new cache instances
internal object BannerAdCacheFactory : () -> BannerAdCache {
    /**
     * Every call returns a new BannerAdCache; instances are never shared.
     */
    override fun invoke(): BannerAdCache = BannerAdCache()
}
