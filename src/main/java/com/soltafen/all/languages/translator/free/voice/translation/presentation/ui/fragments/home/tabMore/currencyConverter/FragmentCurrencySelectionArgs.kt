/*
 * Carries one flag, isInputCurrency, into FragmentCurrencySelection, telling whether the pick is
 * for the input currency; toBundle and fromBundle turn it into and out of a Bundle under the same
 * key.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.currencyConverter

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentCurrencySelection (res/xml/nav_v4.xml), as safe-args makes them. */
data class FragmentCurrencySelectionArgs(
    val isInputCurrency: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isInputCurrency", isInputCurrency)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FragmentCurrencySelectionArgs {
            bundle.setClassLoader(FragmentCurrencySelectionArgs::class.java.classLoader)
            // A missing key falls back to true, the constructor's own default, so an empty Bundle
            // yields isInputCurrency = true.
            return FragmentCurrencySelectionArgs(
                if (bundle.containsKey("isInputCurrency")) bundle.getBoolean("isInputCurrency") else true
            )
        }
    }
}
