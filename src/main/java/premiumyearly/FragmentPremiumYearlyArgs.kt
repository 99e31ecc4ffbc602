/*
 * Converts the yearly premium screen's single navigation argument, backPressed, to and from a
 * Bundle; toBundle and fromBundle use the same key, so a round trip keeps the value.
 */
package premiumyearly

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentPremiumYearly (res/xml/nav_v4.xml), as safe-args makes them. */
data class FragmentPremiumYearlyArgs(
    val backPressed: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("backPressed", backPressed)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FragmentPremiumYearlyArgs {
            bundle.setClassLoader(FragmentPremiumYearlyArgs::class.java.classLoader)
            // A missing key gives false, matching the constructor default.
            return FragmentPremiumYearlyArgs(
                if (bundle.containsKey("backPressed")) bundle.getBoolean("backPressed") else false
            )
        }
    }
}
