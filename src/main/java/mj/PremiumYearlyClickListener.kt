/*
 * Routes the older yearly premium screen's buttons by index. Index 0 pops the back stack, 1 passes
 * the yearly product id to the billing manager's purchaseSubscription, and any other index opens
 * the privacy policy.
 */
package mj

import android.view.View
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.old.FragmentPremiumYearlyOld

/** The older yearly premium screen's buttons: 0 close, 1 continue (nothing is bought here), 2 the privacy policy. */
class PremiumYearlyClickListener(private val fragment: FragmentPremiumYearlyOld, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.findNavController().popBackStack()
            // requireActivity throws if the fragment is detached at tap time. The product id comes
            // from the yearly_product_id string resource.
            1 -> fragment.appComponent().billingManager()
                .purchaseSubscription(fragment.requireActivity(), fragment.getString(R.string.yearly_product_id))
            else -> fragment.appComponent().appUtils().openPolicy()
        }
    }
}
