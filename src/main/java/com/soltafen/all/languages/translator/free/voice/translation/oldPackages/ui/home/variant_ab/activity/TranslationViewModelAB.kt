package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.helper.AppUtils
import app.helpers.NetworkHelper
import app.helpers.TranslatePreferences
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * TranslationActivityAB's state: the language pair, premium and connectivity checks, the
 * interstitials it shows between steps and the translation itself (over the program's
 * translation hosts, AppUtils.translateText).
 */
class TranslationViewModelAB(application: Application) : AndroidViewModel(application) {

    /**
     * An interstitial slot. Ads are not rebuilt here (the Mobile Ads stand-in loads nothing), so
     * none is ever ready: show goes straight on with the next action.
     */
    class InterAds {
        fun isReady(): Boolean = false

        fun load(key: InterAdKey, onLoaded: (() -> Unit)?) {}

        fun show(activity: Activity, fromWhere: InterAdKey, onNextAction: () -> Unit) = onNextAction()
    }

    /** The stored purchase state of the program (unpaid unless a purchase was stored). */
    inner class PremiumManager {
        fun isPremium(): Boolean = TranslatePreferences.getInstance(getApplication()).isPremium
    }

    inner class Connectivity {
        fun isConnected(): Boolean =
            NetworkHelper.getInstance(getApplication()).isInternetConnected(getApplication())
    }

    /** A language pair; inputLanguage()/outputLanguage() read it as source/target. */
    class LanguageConfig(val sourceLanguage: LanguageItem, val targetLanguage: LanguageItem) {
        fun inputLanguage() = sourceLanguage
        fun outputLanguage() = targetLanguage
    }

    val backPressAds = InterAds()
    val interAdManager = InterAds()
    val translationAds = InterAds()
    val premiumManager = PremiumManager()
    val connectivity = Connectivity()

    var inputLanguage = language("en")
    var outputLanguage = language("es")

    /** The current pair: the input language as source and the output language as target. */
    val languageConfig: LanguageConfig get() = LanguageConfig(inputLanguage, outputLanguage)

    fun getCurrentConfig(): LanguageConfig = languageConfig

    /** Every language the device names, by its name in the device's language. */
    val languages: List<LanguageItem> by lazy {
        Locale.getISOLanguages().map { language(it) }.sortedBy { it.languageFullName }
    }

    /** The translated text, or "" when the hosts gave none. */
    val translation = MutableLiveData<String>()

    fun translate(text: String) {
        val from = inputLanguage.languageCode
        val to = outputLanguage.languageCode
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { AppUtils.translateText(text, to, from) }
            translation.value = result ?: ""
        }
    }

    private fun language(code: String): LanguageItem {
        val name = Locale(code).getDisplayLanguage(Locale.getDefault())
        return LanguageItem(languageCode = code, languageShortName = code, languageFullName = name)
    }
}
