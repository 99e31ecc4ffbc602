/*
 * Supplies a ViewPager's three pages and their tab titles. A position picks both the fragment and
 * its title string, so the two when blocks must keep the same order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.soltafen.all.languages.translator.free.voice.translation.R

/** V2's home's pages (ui/MainActivity): V3's home tabs, translations, AI tools and more, in that order, and their titles. */
class MainPagerAdapter(private val context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Must match the branches below: positions 0 and 1 are named, and every position from 2 up
     * falls to the More tab.
     */
    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> FragmentTabTranslations()
        1 -> FragmentTabAiTools()
        else -> FragmentTabMore()
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(
        when (position) {
            0 -> R.string.v3_tab_translations
            1 -> R.string.v3_tab_ai_tools
            else -> R.string.v3_tab_more
        }
    )
}
