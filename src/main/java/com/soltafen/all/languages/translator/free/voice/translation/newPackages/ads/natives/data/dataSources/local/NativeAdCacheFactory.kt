/*
 * Factory object that builds a new NativeAdCache each time it is invoked.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.data.dataSources.local

import nativecache.NativeAdCache

internal object NativeAdCacheFactory : () -> NativeAdCache {
    override fun invoke(): NativeAdCache {
        return NativeAdCache()
    }
}
