/*
 * Wraps a native-ad fetch result: a non-null ad is stored in the repository's cache under adKey,
 * then the result, null included, goes to the caller.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.data.repositories

import nativemodels.NativeAd

internal class NativeAdFetchCallback(
    private val callback: (NativeAd?) -> Unit,
    private val repository: RepositoryNativeImpl,
    private val adKey: String,
) : (NativeAd?) -> Unit {
    override fun invoke(ad: NativeAd?) {
        if (ad != null) {
            repository.localDataSource.nativeAdCache.value.ads[adKey] = ad
        }
        callback(ad)
    }

}
