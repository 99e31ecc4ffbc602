/*
 * Titles each tab of home's tab layout as TabLayoutMediator links the layout to the pager, which
 * calls onConfigureTab once per page with that page's position.
 */
package xh

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.FragmentHome

/** Names home's tabs (rh.HomePagerAdapter's order). */
class HomeTabConfigurator(private val fragment: FragmentHome) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            when (position) {
                // Only positions 0 and 1 have their own titles; any other position, such as 2 or a
                // later 3, gets the more tab's title.
                0 -> R.string.home_tab_translation
                1 -> R.string.home_tab_ai_tools
                else -> R.string.home_tab_more
            }
        )
    }
}
