package christmas

import androidx.navigation.fragment.NavHostFragment
import analytics.AnalyticsLogger
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.christmas.FragmentPremiumChristmas

/** The Christmas offer screen's lazy values, by kind: 0 its nav controller, 1 the analytics logger, 2 its interstitial key. */
class ChristmasLazyProvider(private val fragment: FragmentPremiumChristmas, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> NavHostFragment.findNavController(fragment)
        1 -> AnalyticsLogger
        else -> InterAdKey.PREMIUM_FIRST_TIME
    }
}
