package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.language

import androidx.lifecycle.LiveData
import com.google.android.gms.ads.nativead.NativeAd
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.loadNativeAd
import di.AppComponent
import repositories.LanguageStore

/* The members V3's language screens (ActivityInAppLanguage, FragmentEntranceLanguage) reach under their own names. */

/** The screen's settings: the store of the app language. */
internal class LanguageScreenPreferences(private val activity: ActivityInAppLanguage) {
    fun languageStorage(): LanguageStore = LanguageStore(activity)
}

internal fun ActivityInAppLanguage.preferences(): LanguageScreenPreferences = LanguageScreenPreferences(this)

/** The store of the app language, in the program's Application settings. */
internal fun AppComponent.languageStore(): LanguageStore = LanguageStore(requireNotNull(MyApp.appContext))

/** The ad that came. */
internal val NativeAdViewModel.nativeAd: LiveData<NativeAd> get() = adLiveData

/** No ad came: the screen hides the ad view (its observer hides it)... */
internal val NativeAdViewModel.showNativeAd: LiveData<Unit> get() = adFailedLiveData

/** ...and keeps the view's headline only. */
internal val NativeAdViewModel.hideAdDetails: LiveData<Unit> get() = adFailedLiveData

internal fun NativeAdViewModel.load(key: NativeAdKey) = loadNativeAd(key)
