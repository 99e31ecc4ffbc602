/*
 * ViewPager2 gets the home tabs from this adapter. createFragment builds a new fragment whenever
 * the pager asks for a position, and getTabTitle gives the matching string resource.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.FragmentTabAiToolsAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.FragmentTabMoreAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.FragmentTabTranslationAB

/** V3's A/B home's three tabs (MainActivityAB): translations, AI tools, more, and their titles. */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    /**
     * Any position past 1 maps to the more tab, and getTabTitle uses the same mapping. Both whens
     * must change together with the count of 3.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FragmentTabTranslationAB()
        1 -> FragmentTabAiToolsAB()
        else -> FragmentTabMoreAB()
    }

    fun getTabTitle(position: Int): Int = when (position) {
        0 -> R.string.v3_tab_translations
        1 -> R.string.v3_tab_ai_tools
        else -> R.string.v3_tab_more
    }
}
