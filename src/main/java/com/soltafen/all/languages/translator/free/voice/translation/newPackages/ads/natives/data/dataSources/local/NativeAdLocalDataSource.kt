package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.data.dataSources.local

/** V3's native ads that loaded, kept per screen key. */
class NativeAdLocalDataSource {
    val nativeAdCache = lazy(NativeAdCacheFactory)
}
