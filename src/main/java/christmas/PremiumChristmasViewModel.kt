/*
 * Turns the screen's two navigation flags into a Bundle and back, under the keys "isFromSplash"
 * and "isResultRequested". A key that is missing reads as false, so an empty bundle gives both
 * flags false.
 */
package christmas

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentPremiumChristmas (res/xml/nav_v4.xml), as safe-args makes them. */
data class PremiumChristmasViewModel(
    val isFromSplash: Boolean = false,
    val isResultRequested: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromSplash", isFromSplash)
        result.putBoolean("isResultRequested", isResultRequested)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PremiumChristmasViewModel {
            // The class loader is set on the bundle before any values are read from it.
            bundle.setClassLoader(PremiumChristmasViewModel::class.java.classLoader)
            return PremiumChristmasViewModel(
                if (bundle.containsKey("isFromSplash")) bundle.getBoolean("isFromSplash") else false,
                if (bundle.containsKey("isResultRequested")) bundle.getBoolean("isResultRequested") else false
            )
        }
    }
}
