package offer

import androidx.lifecycle.ViewModelProvider
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.old.FragmentPremiumOfferOld
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.HomeViewModel

/**
 * The older offer screen's lazy values, by kind: 1 the factory of the activity's home view model (its offer). Kinds
 * 2 to 5 stand for the screen's billing, ads, analytics and network helpers, which it reaches through its app
 * component: they get the same factory, and nothing of the screen reads them.
 */
class OfferLazyInit(private val fragment: FragmentPremiumOfferOld, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = HomeViewModel.Factory
}
