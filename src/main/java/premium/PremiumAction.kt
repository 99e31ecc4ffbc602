package premium

import a9.ViewVisibility
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.FragmentPremium
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.premium.PremiumPlans

/**
 * What the premium screen observes, by kind: 0 the plans' prices and trial days (shown on the selected plan's
 * footer, the loading placeholder hidden), 1 the premium state (once paid, the screen closes).
 */
class PremiumAction(private val fragment: FragmentPremium, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val plans = value as? PremiumPlans ?: return
            fragment.weeklyPrice = plans.weeklyPrice
            fragment.monthlyPrice = plans.monthlyPrice
            fragment.yearlyPrice = plans.yearlyPrice
            fragment.weeklyCount = plans.weeklyTrialDays
            fragment.monthlyCount = plans.monthlyTrialDays
            fragment.yearlyCount = plans.yearlyTrialDays
            ViewVisibility.hide(fragment.binding.shimmerPremium)
            fragment.updatePlanSelection(fragment.selectedPlan)
        } else if (value == true) {
            fragment.findNavController().popBackStack()
        }
    }
}
