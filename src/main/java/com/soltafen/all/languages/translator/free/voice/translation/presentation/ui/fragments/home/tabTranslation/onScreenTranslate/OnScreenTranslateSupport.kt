package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.onScreenTranslate

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ads.BannerAdRequest
import app.helpers.TranslatePreferences
import base.AppComponent

/**
 * The activity's state the screen translator's page follows: the app in front (its accessibility state may have
 * changed), whether a rating or other dialogue covers the screen, and the page's banner (ads load nothing here).
 */
class OnScreenTranslateViewModel : ViewModel() {
    val currentPackage = MutableLiveData<String>()
    val ratingDialogue = MutableLiveData<Boolean>()
    val globalDialogue = MutableLiveData<Boolean>()

    fun requestBannerAd(request: BannerAdRequest, key: Enum<*>) {}

    fun releaseBanner(key: Enum<*>) {}
}

internal val Fragment.viewModel: OnScreenTranslateViewModel
    get() = ViewModelProvider(requireActivity())[OnScreenTranslateViewModel::class.java]

/** The page's interstitials and the screen translator's setting (the program's: its magic service flag). */
internal val Fragment.services: Services get() = Services(this)

internal class Services(private val fragment: Fragment) {
    val interstitialAds: AppComponent.InterAdManager get() = AppComponent.InterAdManager
    val settings get() = this

    fun setFloatingEnabled(enabled: Boolean) {
        TranslatePreferences.getInstance(fragment.requireContext()).setMagicService(enabled)
    }
}
