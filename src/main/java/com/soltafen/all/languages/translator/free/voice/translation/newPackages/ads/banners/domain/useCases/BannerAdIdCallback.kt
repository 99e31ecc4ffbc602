/*
 * Takes an ad unit id and starts a banner load through the use case's repository, passing the
 * stored view, key value and banner type. The caller's callback is called only once the repository
 * reports back.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.domain.useCases

import bannermodels.BannerAdState
import com.google.android.gms.ads.AdView
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdType

internal class BannerAdIdCallback(
    private val useCase: UseCaseBanner,
    private val bannerAdKey: BannerAdKey,
    private val adView: AdView,
    private val adType: BannerAdType,
    private val callback: (BannerAdState?) -> Unit,
) : (String) -> Unit {
    override fun invoke(adId: String) {
        // Set before the request so the use case shows a load in progress for the whole repository
        // call.
        useCase.isLoading = true
        useCase.repository.loadAd(adView, bannerAdKey.value, adId, adType) {
            // Loading flag lives on the use case, cleared once the repository reports back
            useCase.isLoading = false
            // The state may be null; it reaches the caller only after the flag is cleared.
            callback(it)
        }
    }

}
