package mj

import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.old.FragmentPremiumOld
import premium.premiumButtonClicked

/** The older premium screen's buttons, as the premium screen's (premiumButtonClicked). */
class PremiumOldClickListener(private val fragment: FragmentPremiumOld, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) =
        premiumButtonClicked(fragment, index, fragment.selectedPlan) { fragment.plansListener(it) }
}
