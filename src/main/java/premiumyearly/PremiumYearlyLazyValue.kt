package premiumyearly

import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.FragmentPremiumYearly

/**
 * The yearly premium screen's lazy values, by kind: 0 and 1 its navigation arguments, 2 the interstitial key
 * of its policy link.
 */
class PremiumYearlyLazyValue(private val fragment: FragmentPremiumYearly, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0, 1 -> fragment.arguments?.let { FragmentPremiumYearlyArgs.fromBundle(it) } ?: FragmentPremiumYearlyArgs()
        else -> InterAdKey.PREMIUM_FIRST_TIME
    }
}
