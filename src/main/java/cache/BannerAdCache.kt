package cache

import models.BannerAd

/** V3's loaded banners, one per screen key. */
class BannerAdCache {
    val ads: MutableMap<String, BannerAd> = HashMap()
}
