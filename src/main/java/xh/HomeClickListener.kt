package xh

import android.view.View
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.FragmentHome

/**
 * Home's buttons: 0 the premium icon and 4 the premium card open the premium screen, 1 the offer's countdown opens
 * the offer, 2 more opens the menu, 3 closes the offer's countdown.
 */
class HomeClickListener(private val fragment: FragmentHome, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0, 4 -> fragment.findNavController().navigate(R.id.fragmentPremium)
            1 -> fragment.findNavController().navigate(R.id.fragmentPremiumOffer)
            2 -> fragment.findNavController().navigate(R.id.fragmentMenu)
            3 -> fragment.binding.run {
                mbOfferTimerPremiumHome.visibility = View.GONE
                mbCancelTimerHome.visibility = View.GONE
            }
        }
    }
}
