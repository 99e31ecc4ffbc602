package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The native ad of a screen, one per key (NativeAdKey). Ads are not rebuilt here (the Mobile Ads stand-in loads
 * nothing): a load reports that no ad came, and the screen goes on without it.
 */
class NativeAdViewModel : ViewModel() {
    private val loaded = MutableLiveData<Boolean>()
    private val events = MutableLiveData<String>()
    private val ad = MutableLiveData<NativeAd?>()

    /** Whether the last load brought an ad. */
    val loadCallback: LiveData<Boolean> get() = loaded
    /** The ad's events (clicked, shown). */
    val eventsCallback: LiveData<String> get() = events
    /** The ad that came. */
    val eventLiveData: LiveData<NativeAd?> get() = ad

    fun load(key: Enum<*>) {
        loaded.value = false
    }

    private val loading = MutableLiveData<Boolean>()
    private val failed = MutableLiveData<Unit>()

    /** The ad that came (the menu screen's name). */
    val nativeAdLoaded: LiveData<NativeAd?> get() = ad
    /** A load that brought no ad. */
    val nativeAdFailed: LiveData<Unit> get() = failed
    /** Whether a load is under way. */
    val nativeAdLoading: LiveData<Boolean> get() = loading

    /** load(key) by the menu screen's name: no ad comes, the load fails at once. */
    fun loadNativeAd(key: Enum<*>) {
        load(key)
        loading.value = false
        failed.value = Unit
        isAdLoaded.value = false
    }

    /** The ad's height once shown (-1: none yet), whether the premium card shows in its place, whether an ad came. */
    val adHeight = MutableLiveData(-1)
    val showPremiumCard = MutableLiveData(true)
    val isAdLoaded = MutableLiveData(false)

    /** The AI tutors' names: an ad's click, the ad that came (none here), the ad's hints, a load and its release. */
    val onClick = MutableLiveData<Any?>()
    val result: LiveData<NativeAd?> get() = ad
    val classifyHints = MutableLiveData<Any?>()

    fun loadAd(key: Enum<*>) = loadNativeAd(key)

    fun clear() {
        ad.value = null
    }

    /** The load result, the failure and the events by the onboarding screen's names. */
    val isLoaded: LiveData<Boolean> get() = loaded
    val error: LiveData<Unit> get() = failed
    val event: LiveData<String> get() = events
}
