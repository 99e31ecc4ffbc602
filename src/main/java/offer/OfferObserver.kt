package offer

import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.old.FragmentPremiumOfferOld
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.ViewModelHome

/** What the older offer screen observes, by kind: 0 the offer (its free days), 1 the yearly price; both refresh its texts. */
class OfferObserver(private val fragment: FragmentPremiumOfferOld, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.offerDays = (value as? ViewModelHome.OfferConfig)?.discountPercentage ?: 0
            else -> fragment.yearlyPrice = value as? String ?: ""
        }
        fragment.updateTexts()
    }
}
