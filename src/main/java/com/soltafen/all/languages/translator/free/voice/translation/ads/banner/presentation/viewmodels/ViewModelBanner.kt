package com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The banners of V4's screens: loadBannerAd loads one per screen key through the manager,
 * destroyBanner removes it. bannerResult holds the last load's outcome (null: no banner).
 */
class ViewModelBanner(val bannerAdManager: BannerAdManager) : ViewModel() {

    private val _bannerResult = MutableLiveData<Any?>()
    val bannerResult: LiveData<Any?> get() = _bannerResult

    /** Emits once each time a shown banner is destroyed. */
    val bannerDestroyed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun onBannerResult(result: Any?) {
        _bannerResult.postValue(result)
    }
}
