package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.nativead.NativeAd
import presenters.NativeAdPresenter

/** The name V3's native functions give the view model. */
typealias ViewModelNative = NativeAdViewModel

/** V3's native ads for its screens: loadNativeAd reports through these two. */
class NativeAdViewModel(val presenter: NativeAdPresenter) : ViewModel() {
    /** The ad that came. */
    val adLiveData = MutableLiveData<NativeAd>()
    /** A load that brought no ad. */
    val adFailedLiveData = MutableLiveData<Unit>()
}
