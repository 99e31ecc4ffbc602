package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import presenters.NativeAdPresenter

/** The name V3's native functions give the view model. */
typealias ViewModelNative = NativeAdViewModel

/** V3's native ads for its screens: loadNativeAd reports through these two. */
class NativeAdViewModel(val presenter: NativeAdPresenter) : ViewModel() {
    /** The ad that came. */
    val adLiveData = MutableLiveData<NativeAd>()
    /** A load that brought no ad. */
    val adFailedLiveData = MutableLiveData<Unit>()

    // The load and its results under the names V3's screens use
    /** A load that started (the screen shows its ad's loading state). */
    val showLoading = MutableLiveData<Unit>()
    /** Whether the last load brought an ad. */
    val adLoaded = MutableLiveData<Boolean>()
    val nativeAd: LiveData<NativeAd> get() = adLiveData
    val hidePlaceholder: LiveData<Unit> get() = adFailedLiveData

    fun loadAd(key: NativeAdKey) {
        showLoading.value = Unit
        presenter.loadNativeAd(key) {
            adLoaded.value = it != null
            if (it != null) adLiveData.value = it.ad else adFailedLiveData.value = Unit
        }
    }

    fun load(key: NativeAdKey) = loadAd(key)

    /** The ad that came, the load's end and its failure, under the currency picker's names. */
    val adCompletedAd: LiveData<NativeAd> get() = adLiveData
    val completedState: LiveData<Boolean> get() = adLoaded
    val errorState: LiveData<Unit> get() = adFailedLiveData
    /** The ad's place is shown (a load started), under the file translator's name. */
    val showPlaceholder: LiveData<Unit> get() = showLoading

    /** The ad's place is shown (a load started) and a load failed, under the A/B translation tab's names. */
    val adShown: LiveData<Unit> get() = showLoading
    val adFailed: LiveData<Unit> get() = adFailedLiveData
}
