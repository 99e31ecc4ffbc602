/*
 * Converts FragmentPremiumNewYear's two boolean arguments, isFromSplash and isResultRequested, to
 * and from a Bundle. Both default to false.
 */
package newyear

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentPremiumNewYear (res/xml/nav_v4.xml), as safe-args makes them. */
data class PremiumNewYearViewModel(
    val isFromSplash: Boolean = false,
    val isResultRequested: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Both keys are always written, so fromBundle reads back the same two values.
        result.putBoolean("isFromSplash", isFromSplash)
        result.putBoolean("isResultRequested", isResultRequested)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PremiumNewYearViewModel {
            bundle.setClassLoader(PremiumNewYearViewModel::class.java.classLoader)
            // A missing key falls back to false, matching the constructor defaults. For example, a
            // bundle holding only isFromSplash=true gives (true, false).
            return PremiumNewYearViewModel(
                if (bundle.containsKey("isFromSplash")) bundle.getBoolean("isFromSplash") else false,
                if (bundle.containsKey("isResultRequested")) bundle.getBoolean("isResultRequested") else false
            )
        }
    }
}
