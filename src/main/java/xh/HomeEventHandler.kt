package xh

import android.view.View
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.FragmentHome

/**
 * What home observes, by kind: 0 to 5 its native ad's and banner's load results, events and ads (none comes here,
 * so nothing shows), 6 where to go next (a destination id), 7 the premium screen, 8 the offer's time left on its
 * countdown button, 9 whether the premium teasers show (while unpaid).
 */
class HomeEventHandler(private val fragment: FragmentHome, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            6 -> (value as? Int)?.let { fragment.findNavController().navigate(it) }
            7 -> fragment.findNavController().navigate(R.id.fragmentPremium)
            8 -> fragment.binding.mbOfferTimerPremiumHome.text = value as? String
            9 -> fragment.binding.run {
                val visibility = if (value == true) View.VISIBLE else View.GONE
                premiumCardHome.visibility = visibility
                sivPremiumHome.visibility = visibility
            }
        }
    }
}
