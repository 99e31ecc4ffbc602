package s3

import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.old.FragmentPremiumYearlyOld

/**
 * The older yearly premium screen's store answer (kind 23): the yearly plan's price and trial days, shown on its
 * footer (the store stand-in gives none here).
 */
class BillingListener(private val kind: Int, private val fragment: FragmentPremiumYearlyOld) : (String, Int) -> Unit {
    override fun invoke(price: String, trialDays: Int) {
        fragment.yearlyPrice = price
        fragment.trialDays = trialDays
        fragment.updateFooterText()
    }
}
