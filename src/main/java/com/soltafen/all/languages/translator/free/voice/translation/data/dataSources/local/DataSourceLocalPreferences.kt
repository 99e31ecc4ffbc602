package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.soltafen.all.languages.translator.free.voice.translation.data.enums.FeatureStatus

/**
 * V4's settings: the app's default shared preferences, which its repositories read under the
 * names sharedPreferences and preferences. Premium is any plan that billing stored as bought
 * (utilities/managers; unpaid until then); a feature is owned when premium or bought on its own
 * (pro OCR: camera translation), and locked while its lock flag is set.
 */
class DataSourceLocalPreferences(context: Context) {

    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val preferences: SharedPreferences get() = sharedPreferences
    val prefs: SharedPreferences get() = sharedPreferences

    fun isAppPurchased(): Boolean = PREMIUM_PLANS.any { sharedPreferences.getBoolean(it, false) }

    /** The bought plan's period (Weekly, Monthly, Yearly). */
    fun setPlanPeriod(period: String) = sharedPreferences.edit().putString("plan_period", period).apply()

    fun isPremium(): Boolean = isAppPurchased()

    fun hasFeature(feature: FeatureStatus): Boolean = isPremium() ||
        (feature == FeatureStatus.CAMERA_TRANSLATE && sharedPreferences.getBoolean("old_pro_ocr_purchased", false))

    fun isFeatureLocked(feature: FeatureStatus): Boolean =
        sharedPreferences.getBoolean("feature_${feature.name.lowercase()}_locked", false)

    fun targetLanguageCode(): String = getOutputLanguageCode()

    fun getOutputLanguageCode(): String =
        sharedPreferences.getString("output_language_code", "es") ?: "es"

    val selectedTargetLanguage: String get() = targetLanguageCode()

    private companion object {
        val PREMIUM_PLANS = listOf(
            "old_remove_ads_purchased", "old_app_subscription_billing", "old_ai_chat_subscription_billing",
            "bronze_plan_subscription", "silver_plan_subscription", "gold_plan_subscription",
            "weekly_plan_subscription", "monthly_plan_subscription", "yearly_plan_subscription",
            "offer_plan_subscription",
        )
    }
}
