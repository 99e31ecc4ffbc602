package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.text_translations

import android.app.Activity
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import com.google.android.gms.ads.AdView
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels.BannerAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels.destroyBannerAd
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels.loadBannerAd
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.TranslationsStore
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import di.AppComponent
import di.InternetManager
import di.TranslationSettings
import org.koin.core.context.GlobalContext

// What V3's text translation screen reaches through its app component, under the screen's names.

val AppComponent.settings: TranslationSettings get() = TranslationSettings(GlobalContext.get().get())
val AppComponent.networkHelper: InternetManager get() = internetManager
val AppComponent.interstitialAds: InterstitialAdManager get() = interAdsManager
fun AppComponent.historyViewModel(): TranslationsStore = TranslationsStore

fun InternetManager.isOnline(): Boolean = isInternetConnected

/** Shows the interstitial of key if one is ready; onDismissed runs once it closes (or at once without one). */
fun InterstitialAdManager.observeInterstitial(activity: Activity, key: InterAdKey, onDismissed: () -> Unit) =
    showAd(activity, key, onDismissed)

/** An error note to the user from a string resource. */
fun BaseActivity<*>.showError(@StringRes messageResId: Int) = showToast(messageResId)

// The banner view model under the screen's names: the banner that loaded (shown in its place), the banner gone.
val BannerAdViewModel.bannerAdLiveData: LiveData<AdView> get() = adLiveData
val BannerAdViewModel.showBannerLiveData: LiveData<AdView> get() = adLiveData
val BannerAdViewModel.removeBannerLiveData: LiveData<Unit> get() = destroyedLiveData

fun BannerAdViewModel.loadBanner(adView: AdView, key: BannerAdKey) = loadBannerAd(adView, key)

fun BannerAdViewModel.release(key: BannerAdKey) = destroyBannerAd(key)
