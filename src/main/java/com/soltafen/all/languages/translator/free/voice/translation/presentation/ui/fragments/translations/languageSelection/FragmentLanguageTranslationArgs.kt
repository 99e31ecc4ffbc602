/*
 * Carries one number, language, into FragmentLanguageTranslation, and turns it into and out of a
 * Bundle under that same key.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations.languageSelection

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentLanguageTranslation (res/xml/nav_v4.xml), as safe-args makes them. */
data class FragmentLanguageTranslationArgs(
    val language: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("language", language)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FragmentLanguageTranslationArgs {
            bundle.setClassLoader(FragmentLanguageTranslationArgs::class.java.classLoader)
            // A missing key falls back to 0, the constructor's default, so an empty Bundle gives
            // language = 0, while a stored 3 comes back as 3.
            return FragmentLanguageTranslationArgs(
                if (bundle.containsKey("language")) bundle.getInt("language") else 0
            )
        }
    }
}
