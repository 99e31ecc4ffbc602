package offer

import android.view.View
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.old.FragmentPremiumOfferOld

/** The older offer screen's buttons: 0 close, 1 continue (the yearly plan: nothing is bought here), 2 the privacy policy. */
class OfferClickListener(private val fragment: FragmentPremiumOfferOld, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            1 -> fragment.appComponent().billingManager()
                .purchaseSubscription(fragment.requireActivity(), fragment.getString(R.string.yearly_product_id))
            else -> fragment.appComponent().appUtils().openPolicy()
        }
    }
}
