package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.history

import admob.AdmobBannerManager
import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.TranslationsStore
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import di.AppComponent
import di.InternetManager
import di.SharedPreferenceUtils

/** The screen's binding and view model under the R8 names that V3's history screen calls them by. */
fun BaseActivity<*>.I(): ViewBinding = binding

fun BaseActivity<*>.J(): HistoryScreenModel = HistoryScreenModel(diComponent)

/**
 * The history screen's view model: l() the history list (b), j() the settings (l(): premium),
 * e() the connectivity (a(): online).
 */
class HistoryScreenModel(private val component: AppComponent) {
    class ListState(val b: LiveData<List<TranslationItem>>)

    class Settings(private val preferences: SharedPreferenceUtils) {
        fun l(): Boolean = preferences.isAppPurchased
    }

    class Connectivity(private val internet: InternetManager) {
        fun a(): Boolean = internet.isInternetConnected
    }

    fun l(): ListState = ListState(TranslationsStore.historyList)
    fun j(): Settings = Settings(component.sharedPreferenceUtils)
    fun e(): Connectivity = Connectivity(component.internetManager)
}

/**
 * The banner in the history screen's form: shown to unpaid users (remoteValue false) online
 * (defaultValue) while the remote banner flag is on; actionCallback hears LOADED once it shows.
 */
fun AdmobBannerManager.loadBanner(
    context: Activity,
    adsContainer: FrameLayout,
    adId: String,
    remoteKey: String,
    remoteValue: Boolean,
    defaultValue: Boolean,
    bannerType: BannerType,
    actionCallback: (Int) -> Unit,
) = loadBannerAd(context, adsContainer, adId, helpers.AdsHelper.bannerAllConfig, remoteValue, defaultValue, bannerType) {
    actionCallback(callbacks.ActionCallback.LOADED)
}
