package mj

import android.view.View
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.old.FragmentPremiumOld

/**
 * The older premium screen's buttons, by index: 0 close, 1 to 3 pick the weekly, monthly or yearly plan, 4 continue
 * (nothing is bought here), 5 the privacy policy.
 */
class PremiumOldClickListener(private val fragment: FragmentPremiumOld, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.findNavController().popBackStack()
            1, 2, 3 -> fragment.plansListener(index - 1)
            4 -> fragment.appComponent().billingManager().purchaseSubscription(fragment.requireActivity(),
                fragment.getString(
                    when (fragment.selectedPlan) {
                        0 -> R.string.weekly_product_id
                        1 -> R.string.monthly_product_id
                        else -> R.string.yearly_product_id
                    }
                ))
            5 -> fragment.appComponent().appUtils().openPolicy()
        }
    }
}
