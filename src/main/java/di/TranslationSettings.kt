package di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The settings of V3's translation screens: the input and output language codes (as V4's screens
 * keep them: "en" and "es" until chosen), whether images are read by the cloud recogniser (off until
 * set: the device reads them), and premium.
 */
class TranslationSettings(private val context: Context) {
    @Suppress("DEPRECATION")
    val sharedPreference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val preferences: SharedPreferences get() = sharedPreference

    val inputLanguageCode: String get() = sharedPreference.getString("input_language_code", "en") ?: "en"
    val outputLanguageCode: String get() = sharedPreference.getString("output_language_code", "es") ?: "es"

    fun setOutputLanguageCode(code: String) = sharedPreference.edit().putString("output_language_code", code).apply()

    val isCloudOcrEnabled: Boolean get() = sharedPreference.getBoolean("cloud_ocr_enabled", false)

    val isPremium: Boolean get() = SharedPreferenceUtils(context).isAppPurchased
}
