package factories

import adapters.TabMoreAdapter
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.FragmentTabMore
import tabmore.TabMoreClickHandler

/** Makes the "more" tab's list adapter, its taps handled by TabMoreClickHandler (kind 1). */
class TabMoreAdapterFactory(private val kind: Int, private val fragment: FragmentTabMore) : () -> TabMoreAdapter {
    override fun invoke(): TabMoreAdapter = TabMoreAdapter(TabMoreClickHandler(fragment, 1))
}
