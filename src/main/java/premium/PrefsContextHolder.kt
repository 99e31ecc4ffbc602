package premium

import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.FragmentPremium

/** The premium screen's buttons (see premiumButtonClicked). */
class PrefsContextHolder(private val fragment: FragmentPremium, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) =
        premiumButtonClicked(fragment, index, fragment.selectedPlan) { fragment.updatePlanSelection(it) }
}

/**
 * A premium screen's buttons, by index: 0 close, 1 to 3 pick the weekly, monthly or yearly plan (selectPlan 0 to 2),
 * 4 continue with selectedPlan (the store's purchase: nothing is bought here, the app stays unpaid), 5 the privacy policy.
 */
fun premiumButtonClicked(fragment: BaseFragment<*>, index: Int, selectedPlan: Int, selectPlan: (Int) -> Unit) {
    when (index) {
        0 -> fragment.findNavController().popBackStack()
        1, 2, 3 -> selectPlan(index - 1)
        4 -> fragment.appComponent().billingManager().purchaseSubscription(fragment.requireActivity(),
            fragment.getString(
                when (selectedPlan) {
                    0 -> R.string.weekly_product_id
                    1 -> R.string.monthly_product_id
                    else -> R.string.yearly_product_id
                }
            ))
        5 -> fragment.appComponent().appUtils().openPolicy()
    }
}
