package base

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ads.BannerAdRequest
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.google.android.gms.ads.AdSize

/**
 * The banner ads of V4's screens, one per key (BannerAdKey). Ads are not rebuilt here (the Mobile Ads stand-in loads nothing):
 * a load reports that no banner came, and the screen goes on without it.
 */
class BannerAdViewModel : ViewModel() {
    /** The banner loaded, the failure's message, the banner gone (the history screens read these by name). */
    val loaded = MutableLiveData<View?>()
    val failed = MutableLiveData<String?>()
    val event = MutableLiveData<Enum<*>>()

    val bannerAdLoaded: LiveData<View?> get() = loaded
    val bannerAdFailed: LiveData<String?> get() = failed
    /** A banner that was shown is gone (destroyed): the screen clears its place. */
    val bannerAdEvent: LiveData<Enum<*>> get() = event

    fun loadBannerAd(request: BannerAdRequest, key: Enum<*>) {
        failed.value = "No banner ad for ${key.name}"
    }

    fun loadBanner(request: BannerAdRequest, key: Enum<*>) = loadBannerAd(request, key)
    fun loadBanner(request: BannerAdRequest, bannerAdKey: BannerAdKey) = loadBannerAd(request, bannerAdKey)

    fun destroyBannerAd(key: Enum<*>) {
        event.value = key
    }

    fun destroyBanner(key: Enum<*>) = destroyBannerAd(key)

    /** The same banner states and calls by the names the tools screens use (notes, checklists, converter, countries). */
    val bannerAdView: LiveData<View?> get() = loaded
    val bannerLiveData: LiveData<View?> get() = loaded
    val bannerDisplayedLiveData: LiveData<View?> get() = loaded
    val bannerFailed: LiveData<String?> get() = failed
    val bannerFailedLiveData: LiveData<String?> get() = failed
    val bannerEvent: LiveData<Enum<*>> get() = event

    /** Whether a banner shows: true once one is loaded, false when the load failed. */
    val bannerVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(loaded) { value = it != null }
        addSource(failed) { value = false }
    }
    val bannerStateLiveData: LiveData<Boolean> get() = bannerVisible
    val bannerLoadingStateLiveData: LiveData<Boolean> get() = bannerVisible
    val adsLoadingStickyStatusLiveData: LiveData<Boolean> get() = bannerVisible
    val collapsibleAdsStatusLiveData: LiveData<Boolean> get() = bannerVisible
    val bannerAdsStatusLiveData: LiveData<Boolean> get() = bannerVisible

    /** loadBanner as the notes trash calls it, by its own argument names (the trailing flag is never passed). */
    fun loadBanner(bannerAdRequest: BannerAdRequest, bannerAdKey: Enum<*>, sticky: Boolean = false) =
        loadBannerAd(bannerAdRequest, bannerAdKey)

    fun loadStickyCollapsibleAd(bannerRequest: BannerAdRequest, adsKey: Enum<*>) = loadBannerAd(bannerRequest, adsKey)

    fun destroyCollapsibleAd(key: Enum<*>) = destroyBannerAd(key)

    fun unloadBanner(key: Enum<*>) = destroyBannerAd(key)

    /** The same banner states and calls by the names the checklist screens use. */
    val bannerState: LiveData<Boolean> get() = bannerVisible
    val bannerError: LiveData<String?> get() = failed
    val adView: LiveData<View?> get() = loaded

    /** A banner is loading (none is: ads load nothing here). */
    val isLoading: LiveData<Boolean> = MutableLiveData(false)

    /** The loaded banner's size (none is loaded here). */
    val adSize: LiveData<AdSize?> = MutableLiveData(null)
    val bannerSize: LiveData<AdSize?> get() = adSize

    /** The screens' messages: failures and other notices (none come from the banners). */
    val errorMessage: LiveData<String> = MutableLiveData()
    val uiEvents: LiveData<String> = MutableLiveData()

    fun removeBannerAd(key: Enum<*>) = destroyBannerAd(key)

    fun removeBanner(key: Enum<*>) = destroyBannerAd(key)

    fun releaseBanner(key: Enum<*>) = destroyBannerAd(key)
    /** The same banner states and calls by the names V4's home, onboarding and premium screens use. */
    val loadCallback: LiveData<View?> get() = loaded
    val isLoaded: LiveData<View?> get() = loaded
    val bannerData: LiveData<View?> get() = loaded
    val eventsCallback: LiveData<String?> get() = failed
    val error: LiveData<String?> get() = failed
    val showBanner: LiveData<String?> get() = failed
    val eventLiveData: LiveData<Enum<*>> get() = event
    val bannerRequest: LiveData<Enum<*>> get() = event

    fun load(request: BannerAdRequest, key: Enum<*>) = loadBannerAd(request, key)
    fun release(key: Enum<*>) = destroyBannerAd(key)
    fun clear(key: Enum<*>) = destroyBannerAd(key)
    /** The same banner by the other screens' names: the ad view that came (none), whether its place shows, its failure. */
    val bannerAd: LiveData<View?> get() = loaded
    val bannerAdLiveData: LiveData<View?> get() = loaded
    val bannerLoaded: LiveData<View?> get() = loaded
    val isBannerVisible: LiveData<Boolean> get() = bannerVisible
    val isBannerLoading: LiveData<Boolean> get() = bannerVisible
    val adVisibility: LiveData<Boolean> get() = bannerVisible
    /** A collapsible banner's state and the banner's height (none here). */
    val bannerClicked = MutableLiveData<Unit>()
    val isCollapsed = MutableLiveData<Boolean>()
    val adHeight = MutableLiveData<Int>()

}
