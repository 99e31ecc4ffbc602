package xh

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.FragmentHome
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.HomeViewModel

/**
 * Home's callbacks, by kind: 0 back on a tab other than the first goes to the first tab (on the first tab the back
 * press goes on to the next handler), 1 back opens the exit screen, 4 the factory of home's view model.
 */
class HomeCallback(private val fragment: FragmentHome, private val kind: Int) :
    OnBackPressedCallback(true), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = HomeViewModel.Factory

    override fun handleOnBackPressed() {
        if (kind == 0) {
            val pager = fragment.binding.viewPagerHome
            if (pager.currentItem != 0) {
                pager.currentItem = 0
            } else {
                isEnabled = false
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        } else {
            fragment.findNavController().navigate(R.id.fragmentExit)
        }
    }
}
