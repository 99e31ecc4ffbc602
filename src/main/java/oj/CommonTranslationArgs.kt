/*
 * Carries scanned text into the common translation screen under "scannedText". The text is
 * optional: a bundle without it, or holding null, gives the empty string instead of an error.
 */
package oj

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentCommonTranslation (res/xml/nav_v4.xml), as safe-args makes them. */
data class CommonTranslationArgs(
    val scannedText: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("scannedText", scannedText)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CommonTranslationArgs {
            bundle.setClassLoader(CommonTranslationArgs::class.java.classLoader)
            return CommonTranslationArgs(
                bundle.getString("scannedText") ?: ""
            )
        }
    }
}
