package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.soltafen.all.languages.translator.free.voice.translation.data.enums.FeatureStatus

/**
 * V4's settings: the app's default shared preferences, which its repositories read under the
 * names sharedPreferences and preferences. Premium is the stored purchase state (written by
 * billing; unpaid until then); a feature is owned when premium or bought on its own, and locked
 * while its lock flag is set.
 */
class DataSourceLocalPreferences(context: Context) {

    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val preferences: SharedPreferences get() = sharedPreferences
    val prefs: SharedPreferences get() = sharedPreferences

    fun isAppPurchased(): Boolean = sharedPreferences.getBoolean("isAppPurchased", false)

    fun isPremium(): Boolean = isAppPurchased()

    fun hasFeature(feature: FeatureStatus): Boolean =
        isPremium() || sharedPreferences.getBoolean("feature_${feature.name.lowercase()}", false)

    fun isFeatureLocked(feature: FeatureStatus): Boolean =
        sharedPreferences.getBoolean("feature_${feature.name.lowercase()}_locked", false)

    fun targetLanguageCode(): String = getOutputLanguageCode()

    fun getOutputLanguageCode(): String =
        sharedPreferences.getString("output_language_code", "es") ?: "es"

    val selectedTargetLanguage: String get() = targetLanguageCode()
}
