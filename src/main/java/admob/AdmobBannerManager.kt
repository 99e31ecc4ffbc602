package admob

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import callbacks.ActionCallback
import extensions.attachAdView

/**
 * The banner of V3's screens (one class for the five packages its screens import it from): an
 * AdMob banner in the screen's place while ads are on (the remote flag is not 0), the app is
 * unpaid and the device online; else the place stays hidden. onLoaded runs once the banner shows.
 * Pause, resume and destroy follow the screen.
 */
class AdmobBannerManager {

    private var adView: AdView? = null

    fun loadBannerAd(
        activity: Activity,
        container: FrameLayout,
        adId: String,
        remoteFlag: Int,
        isAppPurchased: Boolean,
        isConnected: Boolean,
        bannerType: BannerType,
        onLoaded: () -> Unit = {}
    ) = loadBannerAds(activity, container, adId, remoteFlag, isAppPurchased, isConnected, bannerType,
        object : ActionCallback {
            override fun onAdLoaded() = onLoaded()
        })

    fun pauseBanner() {
        adView?.pause()
    }

    fun resumeBanner() {
        adView?.resume()
    }

    fun destroyBanner() {
        adView?.destroy()
        adView = null
    }

    // The same steps under the names the other V3 screens call them by; loadBanner's onResult hears
    // false (no failure) once the banner is shown
    fun loadBanner(
        activity: Activity,
        container: FrameLayout,
        adId: String,
        remoteFlag: Int,
        isAppPurchased: Boolean,
        isConnected: Boolean,
        bannerType: BannerType,
        onResult: (Boolean) -> Unit = {}
    ) = loadBannerAd(activity, container, adId, remoteFlag, isAppPurchased, isConnected, bannerType) { onResult(false) }

    fun onPause() = pauseBanner()
    fun onResume() = resumeBanner()
    fun onDestroy() = destroyBanner()
    fun pause() = pauseBanner()
    fun resume() = resumeBanner()
    fun destroy() = destroyBanner()

    /**
     * The banner with the dictionary screens' arguments: bannerId is the unit id that AdsHelper
     * keeps (the app's id when none), shown unless a debug or test build, to unpaid users online; loadBanner hears true
     * and the id once it is shown.
     */
    fun loadBannerAds(
        activity: Activity,
        adsLayout: FrameLayout,
        admobBannerId: String,
        bannerId: String,
        isDebug: Boolean,
        isTestMode: Boolean,
        bannerType: BannerType,
        loadBanner: (Boolean, String) -> Unit,
    ) {
        val id = bannerId.ifEmpty { admobBannerId }
        loadBannerAd(activity, adsLayout, id, if (isDebug || isTestMode) 0 else 1,
            di.SharedPreferenceUtils(activity).isAppPurchased, di.InternetManager(activity).isInternetConnected, bannerType) {
            loadBanner(true, id)
        }
    }

    // V3's country details' form: the remote unit id (else the app's), shown while isAdEnable (ads on and unpaid)
    // and the device is online; onResult hears true once the banner shows.
    fun loadBanner(activity: Activity, container: FrameLayout, adUnitId: String, ourAdUnitId: String, remoteUnitId: String,
                   isAdEnable: Boolean, bannerSize: BannerType, onResult: (Boolean) -> Unit = {}) =
        loadBannerAd(activity, container, remoteUnitId.ifEmpty { adUnitId }, if (isAdEnable) 1 else 0, false,
            di.InternetManager(activity).isConnected, bannerSize) { onResult(true) }

    /**
     * The banner shows unless remoteFlag is 0, the app is purchased, there is no connection or bannerType is NONE
     * (then the place is hidden); each of its events goes to callback (onAdsDisabled when none may show).
     */
    fun loadBannerAds(activity: Activity, adsLayout: FrameLayout, adId: String, remoteFlag: Int, isAppPurchased: Boolean,
                      isConnected: Boolean, bannerType: BannerType, callback: ActionCallback) {
        if (remoteFlag == 0 || isAppPurchased || !isConnected || bannerType == BannerType.NONE) {
            adsLayout.visibility = View.GONE
            callback.onAdsDisabled()
            return
        }
        destroyBanner()
        val banner = AdView(activity)
        banner.setAdUnitId(adId)
        banner.setAdSize(AdSize.BANNER)
        banner.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adsLayout.attachAdView(banner)
                callback.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) = callback.onAdFailedToLoad(loadAdError.message)
            override fun onAdClicked() = callback.onAdClicked()
            override fun onAdImpression() = callback.onAdImpression()
            override fun onAdOpened() = callback.onAdOpened()
            override fun onAdClosed() = callback.onAdClosed()
        }
        adView = banner
        banner.loadAd(AdRequest.Builder().build())
    }

    /** loadBannerAds under the checklists screen's names. */
    fun loadBanner(context: Activity, adContainer: FrameLayout, adId: String, screenCount: Int, factorCode: Boolean,
                   deployCode: Boolean, bannerAdType: BannerType, signal: ActionCallback) =
        loadBannerAds(context, adContainer, adId, screenCount, factorCode, deployCode, bannerAdType, signal)

    /** The checklist editor's form: the banner shows while isEnabled (else as loadBannerAd); onResult hears true once it shows. */
    fun loadBanner(activity: Activity, container: FrameLayout, adId: String, isEnabled: Boolean, isAppPurchased: Boolean,
                   isConnected: Boolean, bannerType: BannerType, onResult: (Boolean) -> Unit) =
        loadBannerAd(activity, container, adId, if (isEnabled) 1 else 0, isAppPurchased, isConnected, bannerType) { onResult(true) }
}
