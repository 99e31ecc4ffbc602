package b8

import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.old.FragmentPremiumOld

/** The older premium screen's plan choice (kind 17): selects the plan of the given index. */
class PlanSelectionHandler(private val kind: Int, private val fragment: FragmentPremiumOld) : (Int) -> Unit {
    override fun invoke(index: Int) = fragment.updatePlanSelection(index)
}
