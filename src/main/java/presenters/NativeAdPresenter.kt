package presenters

import admanager.BannerAdManager
import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.data.repositories.NativeAdRepository
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import connectivity.BannerAdTracker
import helpers.ContextHelper
import nativemodels.NativeAd

/**
 * Decides whether a V3 screen's native ad is requested: the one kept for its key is handed back; none for premium
 * users, offline or without an ad id (null). Else the repository loads one.
 */
class NativeAdPresenter(
    val repository: NativeAdRepository,
    val tracker: BannerAdTracker,
    val contextHelper: ContextHelper,
    val bannerAdManager: BannerAdManager
) {
    fun loadNativeAd(nativeAdKey: NativeAdKey, callback: (NativeAd?) -> Unit) {
        repository.getCachedAd(nativeAdKey.value)?.let { return callback(it) }
        val adId = contextHelper.context.getString(R.string.admob_native_all_id)
        val refusal = when {
            bannerAdManager.premium.isPremium() -> "Premium user"
            !tracker.isConnected -> "Internet is not connected"
            adId.isEmpty() -> "Ad id is empty"
            else -> null
        }
        if (refusal != null) {
            Log.e("AdsInformation", "${nativeAdKey.value} -> loadNativeAd: $refusal")
            callback(null)
            return
        }
        repository.fetchAd(nativeAdKey.value, adId, callback)
    }
}
