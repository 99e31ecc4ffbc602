package wh

import android.view.View
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.exit.FragmentExit

/**
 * The exit screen's buttons: 0 back and 3 stay go back, 1 the premium offer and 5 the premium card open the
 * premium screen, 2 opens the AI dictionary, 4 leave closes the app.
 */
class ExitClickListener(private val fragment: FragmentExit, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0, 3 -> fragment.findNavController().navigateUp()
            1, 5 -> fragment.findNavController().navigate(R.id.fragmentPremium)
            2 -> fragment.findNavController().navigate(R.id.fragmentAIDictionary)
            4 -> fragment.requireActivity().finishAffinity()
        }
    }
}
