/*
 * Carries one integer, key, between navigation and FragmentFavouriteDictionary. toBundle writes it
 * under "key" and fromBundle reads it back, so both sides must use that same name.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.settings.favourite

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentFavouriteDictionary (res/xml/nav_v4.xml), as safe-args makes them. */
data class FavouriteDictionaryArgs(
    val key: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("key", key)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FavouriteDictionaryArgs {
            bundle.setClassLoader(FavouriteDictionaryArgs::class.java.classLoader)
            // A bundle without "key" gives 0, the same as the constructor's default, so an empty
            // bundle yields FavouriteDictionaryArgs(0).
            return FavouriteDictionaryArgs(
                if (bundle.containsKey("key")) bundle.getInt("key") else 0
            )
        }
    }
}
