/*
 * Tears down one screen's cached banner: it removes the entry from the shared banner cache,
 * detaches the view from its parent, destroys the view and then emits bannerDestroyed.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.viewmodels

import android.util.Log
import android.view.ViewGroup
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey

fun ViewModelBanner.destroyBanner(bannerAdKey: BannerAdKey) {
    val key = bannerAdKey.key
    val banners = bannerAdManager.cacheProvider.cacheSource.bannerCache.banners
    val destroyed = banners[key]?.let {
        val view = it.bannerView
        // A cached entry that is not attached stays in the cache untouched, and nothing is logged
        // or emitted.
        if (it.isAttached) {
            banners.remove(key)
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
            true
        } else false
    } ?: false
    if (destroyed) {
        Log.e("TAG_ADS", "${key} -> destroyBanner: destroyed")
    }
    if (destroyed) {
        bannerDestroyed.tryEmit(Unit)
    }
}
