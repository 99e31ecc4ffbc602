/*
 * Supplies home's pager with a fresh fragment per tab, created on demand by position.
 */
package rh

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools.FragmentTabAITools
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.FragmentTabMore
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.FragmentTabTranslation

/** Home's three tabs: translation, AI tools, more. */
class HomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must agree with the positions createFragment maps; a larger count would show extra More
     * tabs.
     */
    override fun getItemCount(): Int = 3

    /**
     * Position 2, and any position outside 0 to 1, falls to the More tab.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FragmentTabTranslation()
        1 -> FragmentTabAITools()
        else -> FragmentTabMore()
    }
}
