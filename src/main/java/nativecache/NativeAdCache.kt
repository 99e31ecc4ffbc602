package nativecache

import nativemodels.NativeAd

/** V3's loaded native ads, one per screen key. */
class NativeAdCache {
    val ads: MutableMap<String, NativeAd> = HashMap()
}
