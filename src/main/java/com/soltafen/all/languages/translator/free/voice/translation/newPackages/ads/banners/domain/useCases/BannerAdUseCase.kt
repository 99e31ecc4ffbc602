package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.domain.useCases

import admanager.BannerAdManager
import android.util.Log
import bannermodels.BannerAdState
import com.google.android.gms.ads.AdView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.data.repositories.BannerAdRepository
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdType
import connectivity.BannerAdTracker
import helpers.ContextHelper

/** The name V3's banner callbacks give the use case. */
typealias UseCaseBanner = BannerAdUseCase

/**
 * Decides whether a V3 screen's banner is requested (not for premium users, not offline, not without an ad id,
 * not while one loads) and hands the request to the repository; every refusal reports null.
 */
class BannerAdUseCase(
    val repository: BannerAdRepository,
    val bannerAdManager: BannerAdManager,
    val tracker: BannerAdTracker,
    val contextHelper: ContextHelper
) {
    var isLoading = false

    fun loadBannerAd(adView: AdView, bannerAdKey: BannerAdKey, callback: (BannerAdState?) -> Unit) {
        val adId = when (bannerAdKey) {
            BannerAdKey.ON_BOARDING -> contextHelper.context.getString(R.string.admob_banner_on_boarding_id)
            BannerAdKey.HOME -> contextHelper.context.getString(R.string.admob_banner_home_id)
            BannerAdKey.TEXT_TRANSLATE -> contextHelper.context.getString(R.string.admob_banner_text_translate_id)
            BannerAdKey.AI_CHAT -> contextHelper.context.getString(R.string.admob_banner_ai_chat_id)
            else -> ""
        }
        val refusal = when {
            bannerAdManager.premium.isPremium() -> "Premium user"
            !tracker.isConnected -> "Internet is not connected"
            adId.isEmpty() -> "Ad id is empty"
            isLoading -> "Ad is already loading"
            else -> null
        }
        if (refusal != null) {
            Log.e("AdsInformation", "${bannerAdKey.value} -> loadBanner: $refusal")
            callback(null)
            return
        }
        BannerAdIdCallback(this, bannerAdKey, adView, BannerAdType.ADAPTIVE, callback)(adId)
    }

    /** True when the screen's loaded banner was destroyed. */
    fun destroyBanner(bannerAdKey: BannerAdKey): Boolean = repository.destroyBanner(bannerAdKey.value)
}
