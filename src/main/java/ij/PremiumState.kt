/*
 * Moves FragmentPremiumWeekly's one argument, isTrialActive, to and from a Bundle under the key
 * "isTrialActive".
 */
package ij

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentPremiumWeekly (res/xml/nav_v4.xml), as safe-args makes them. */
data class PremiumState(
    val isTrialActive: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isTrialActive", isTrialActive)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PremiumState {
            bundle.setClassLoader(PremiumState::class.java.classLoader)
            // A bundle without the key gives false, the same as the constructor's default, so a
            // caller that passed nothing gets a non-trial state.
            return PremiumState(
                if (bundle.containsKey("isTrialActive")) bundle.getBoolean("isTrialActive") else false
            )
        }
    }
}
