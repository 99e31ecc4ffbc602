package factories

import adapters.TabMoreAdapter
import androidx.lifecycle.ViewModelProvider
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.FragmentTabMore
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.HomeViewModel
import tabmore.TabMoreClickHandler

/** Makes the "more" tab's list adapter, its taps handled by TabMoreClickHandler (kind 1). */
class TabMoreAdapterFactory(private val kind: Int, private val fragment: FragmentTabMore) : () -> TabMoreAdapter {
    override fun invoke(): TabMoreAdapter = TabMoreAdapter(TabMoreClickHandler(fragment, 1))
}

/** The factory of home's view model, for the screens that ask for it (kind 8: the "more" tab). */
class ViewModelFactoryProducer(private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = HomeViewModel.Factory
}
