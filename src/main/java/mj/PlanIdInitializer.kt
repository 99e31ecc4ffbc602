package mj

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.old.FragmentPremiumYearlyOld

/** The older yearly premium screen's lazy values: 0 the yearly plan's id, 1 the monthly one's, 2 its interstitial key. */
class PlanIdInitializer(private val fragment: FragmentPremiumYearlyOld, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.getString(R.string.yearly_product_id)
        1 -> fragment.getString(R.string.monthly_product_id)
        else -> InterAdKey.PREMIUM_FIRST_TIME
    }
}
