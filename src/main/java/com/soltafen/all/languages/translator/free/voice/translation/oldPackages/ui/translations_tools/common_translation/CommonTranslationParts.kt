package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.common_translation

import androidx.annotation.StringRes
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.TranslationsStore
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import di.InternetManager
import di.TranslationSettings
import dialogs.LoadingDialog

/** What V3's common translation screen reaches through its data manager. */
val BaseActivity<*>.dataManager: TranslationScreenData get() = TranslationScreenData(this)

/** The settings, the connectivity, the saved translations and the interstitials. */
class TranslationScreenData(private val activity: BaseActivity<*>) {
    val sharedPrefs: TranslationSettings get() = TranslationSettings(activity)
    val internetManager: InternetManager get() = activity.diComponent.internetManager
    val historyViewModel: TranslationsStore get() = TranslationsStore
    val interstitialAdsManager: InterstitialAdManager get() = activity.diComponent.interAdsManager
}

fun InternetManager.isNetworkAvailable(): Boolean = isInternetConnected

/** A short note to the user from a string resource. */
fun BaseActivity<*>.showToastRes(@StringRes messageResId: Int) = showToast(messageResId)

fun LoadingDialog.dismissDialog() = dismiss()
