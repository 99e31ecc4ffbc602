package com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.viewmodels

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import ads.BannerAdRequest
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.data.dataSources.remote.fetchBannerAd
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdType
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import com.soltafen.all.languages.translator.free.voice.translation.utils.NetworkChecker

/** The remote-config banner flags, as stored in the settings (0 off, 1 collapsible, 2 adaptive). */
class BannerRemoteConfig(val preferences: SharedPreferences) {
    fun getTextTranslate(): Int = preferences.getInt("ui_banner_text_translate", 0)
    fun getNotepadList(): Int = preferences.getInt("ui_banner_notepad", 0)
    fun getCheckListCategory(): Int = preferences.getInt("ui_banner_checklist", 0)
}

/** Whether the device is online, read when asked. */
class BannerNetwork(private val checker: NetworkChecker) {
    val isConnected: Boolean get() = checker.isConnected()
}

/** A loaded banner kept for its screen; attached once it has been shown. */
class CachedBanner(val bannerView: BannerAdRequest, var isAttached: Boolean = false)

class BannerCache {
    val banners: MutableMap<String, CachedBanner> = LinkedHashMap()
}

class BannerCacheSource(val bannerCache: BannerCache = BannerCache())

class BannerCacheProvider(val cacheSource: BannerCacheSource = BannerCacheSource())

/**
 * Loads one banner at a time into the screen's banner view and keeps it per screen key; a load's
 * outcome (the view, or null when it failed) goes to the caller's callback and to a caller parked
 * while it ran.
 */
class BannerAdManager(context: Context, val premium: DataSourceLocalPreferences) {
    /** V3's Koin module builds it from the context alone; the premium state is read from the settings. */
    constructor(context: Context) : this(context, DataSourceLocalPreferences(context))

    val resources: Resources = context.resources
    val remoteConfig = BannerRemoteConfig(premium.sharedPreferences)
    val network = BannerNetwork(NetworkChecker(context))
    val cacheProvider = BannerCacheProvider()
    var isLoading = false
    var pendingContinuation: ((Any?) -> Unit)? = null

    fun loadBanner(adId: String, key: BannerAdKey, bannerView: BannerAdRequest, type: BannerAdType, onResult: (Any?) -> Unit) {
        isLoading = true
        bannerView.adUnitId = adId
        bannerView.setAdSize(AdSize.BANNER)
        bannerView.adListener = object : AdListener() {
            override fun onAdLoaded() = finish(bannerView)

            override fun onAdFailedToLoad(error: LoadAdError) = finish(null)

            private fun finish(result: View?) {
                isLoading = false
                if (result != null) cacheProvider.cacheSource.bannerCache.banners[key.key] = CachedBanner(bannerView, true)
                onResult(result)
                pendingContinuation?.invoke(result)
                pendingContinuation = null
            }
        }
        val request = AdRequest.Builder().build()
        fetchBannerAd(bannerView, request)
    }
}
