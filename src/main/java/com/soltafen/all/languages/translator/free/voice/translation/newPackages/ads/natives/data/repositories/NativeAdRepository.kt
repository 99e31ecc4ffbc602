package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.data.dataSources.local.NativeAdLocalDataSource
import loaders.NativeAdLoader
import nativemodels.NativeAd

/** The name V3's native callbacks give the repository. */
typealias RepositoryNativeImpl = NativeAdRepository

/** V3's native ads: the one kept for a screen key, or a new load kept once it comes. */
class NativeAdRepository(val localDataSource: NativeAdLocalDataSource, val loader: NativeAdLoader) {
    fun getCachedAd(adKey: String): NativeAd? = localDataSource.nativeAdCache.value.ads[adKey]

    fun fetchAd(adKey: String, adId: String, callback: (NativeAd?) -> Unit) {
        val cached = NativeAdFetchCallback(callback, this, adKey)
        loader.load(adId) { ad -> cached(ad?.let { NativeAd(it) }) }
    }
}
