package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary

import admob.AdmobBannerManager
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitApiInterface
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitStringResultListener
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.translations.RetrofitApiCalls
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.insertDictionary
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.updateFavoriteItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import di.InternetManager
import di.SharedPreferenceUtils
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.WeakHashMap

/*
 * The shared objects and steps of V3's dictionary screen (DictionaryActivity) under the names it calls them by:
 * its screen's component (diComponent) seen as its "dependencies", the dictionary's Retrofit service, speech,
 * sharing and the banner.
 */

/** The screen's shared objects: the saved words, the interstitials, the settings and the connectivity. */
val BaseActivity<*>.dependencies: ScreenDependencies get() = ScreenDependencies(this)

class ScreenDependencies(private val activity: BaseActivity<*>) {
    /** The looked-up words (history and favourites). */
    val dictionaryRepository: DictionaryStore get() = DictionaryStore(activity.appViewModels.dictionaryViewModel)
    val interAds: InterstitialAdManager get() = activity.diComponent.interAdsManager
    val preferences: SharedPreferenceUtils get() = activity.diComponent.preferences
    val networkChecker: InternetManager get() = activity.diComponent.internetManager
    /** The interstitial shown as the screen is left. */
    val backPressAds: BackPressAds get() = BackPressAds(interAds)
}

/** The saved words' writes, each run in the view model's scope. */
class DictionaryStore(private val viewModel: DictionaryViewModel) {
    /** Marks the word title of dictionary mode as a favourite (rate 1) or not (0). */
    fun updateFavourite(mode: Int, rate: Int, title: String) {
        viewModel.viewModelScope.launch { viewModel.updateFavoriteItem(mode, title, rate) }
    }

    fun insert(item: DictionaryItem) {
        viewModel.viewModelScope.launch { viewModel.insertDictionary(item) }
    }
}

/** The back-press interstitial: shown (when one is there), then onDone runs. */
class BackPressAds(private val manager: InterstitialAdManager) {
    fun show(activity: Activity, adKey: InterAdKey, onDone: () -> Unit) = manager.showAd(activity, adKey, onDone)
}

/** The colour theme of the screens (0 dark, 1 light). */
val SharedPreferenceUtils.theme: Int get() = themeMode()

/** Per screen, the object that carries the dictionary's Retrofit answers to the screen's listener. */
private val dictionaryApiCalls = WeakHashMap<BaseActivity<*>, RetrofitApiCalls>()

val BaseActivity<*>.retrofitApiCalls: RetrofitApiCalls?
    get() = synchronized(dictionaryApiCalls) { dictionaryApiCalls.getOrPut(this) { RetrofitApiCalls() } }

/** The dictionary's service: the page's text (the entries' JSON) as it comes. */
fun BaseActivity<*>.createApiInterface(): RetrofitApiInterface = Retrofit.Builder()
    .baseUrl("https://api.dictionaryapi.dev/")
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(RetrofitApiInterface::class.java)

/** A lookup's listener that has a step of its own for a request that could not be made. */
interface StringErrorListener : RetrofitStringResultListener {
    fun onError()
}

/** The request could not be made: the listener's own step for it, else a failure. */
fun RetrofitStringResultListener.onError() = if (this is StringErrorListener) onError() else onFailure()

/** The entries of a word at that address, as text. */
fun RetrofitApiInterface.fetchEntries(url: String): Call<String> = fetchString(url)

fun BaseActivity<*>.logScreenView(screenName: String) = helpers.logScreen(screenName)

fun logError(tag: String, throwable: Throwable) = utils.logError(tag, throwable)

/**
 * The screen's banner: loaded while the remote banner switch is on, unless the user is premium or offline; listener
 * runs once it is shown. The banner is not refreshed here, so the interval goes unused.
 */
fun AdmobBannerManager.loadBanner(
    activity: Activity,
    adsFrame: FrameLayout,
    adId: String,
    intervalSeconds: Int,
    isPremium: Boolean,
    isConnected: Boolean,
    bannerType: BannerType,
    listener: () -> Unit
) = loadBannerAd(activity, adsFrame, adId, helpers.AdsHelper.bannerAllConfig, isPremium, isConnected, bannerType, listener)
