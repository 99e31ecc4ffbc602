package base

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ads.BannerAdRequest

/**
 * The banner ads of V4's screens, one per key (BannerAdKey). Ads are not rebuilt here (the Mobile Ads stand-in loads nothing):
 * a load reports that no banner came, and the screen goes on without it.
 */
class BannerAdViewModel : ViewModel() {
    private val loaded = MutableLiveData<View?>()
    private val failed = MutableLiveData<String?>()
    private val event = MutableLiveData<Enum<*>>()

    val bannerAdLoaded: LiveData<View?> get() = loaded
    val bannerAdFailed: LiveData<String?> get() = failed
    /** A banner that was shown is gone (destroyed): the screen clears its place. */
    val bannerAdEvent: LiveData<Enum<*>> get() = event

    fun loadBannerAd(request: BannerAdRequest, key: Enum<*>) {
        visible.value = false
        failed.value = "No banner ad for ${key.name}"
    }

    fun loadBanner(request: BannerAdRequest, key: Enum<*>) = loadBannerAd(request, key)

    fun destroyBannerAd(key: Enum<*>) {
        event.value = key
    }

    fun destroyBanner(key: Enum<*>) = destroyBannerAd(key)

    /** The same banner by the other screens' names: the ad view that came (none), whether its place shows, its failure. */
    val bannerAd: LiveData<View?> get() = loaded
    val bannerAdLiveData: LiveData<View?> get() = loaded
    val bannerLoaded: LiveData<View?> get() = loaded
    private val visible = MutableLiveData<Boolean>()
    val isBannerVisible: LiveData<Boolean> get() = visible
    val isBannerLoading: LiveData<Boolean> get() = visible
    val bannerStateLiveData: LiveData<Boolean> get() = visible
    val adVisibility: LiveData<Boolean> get() = visible
    val bannerFailed: LiveData<String?> get() = failed
    val bannerError: LiveData<String?> get() = failed
    val bannerEvent: LiveData<Enum<*>> get() = event
    /** A collapsible banner's state and the banner's height (none here). */
    val bannerClicked = MutableLiveData<Unit>()
    val isCollapsed = MutableLiveData<Boolean>()
    val adHeight = MutableLiveData<Int>()

    fun load(request: BannerAdRequest, key: Enum<*>) = loadBannerAd(request, key)
}
