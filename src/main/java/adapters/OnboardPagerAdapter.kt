/*
 * ViewPager2 gets three slides, each built on demand as a new placeholder fragment whose arguments
 * carry its position plus one.
 */
package adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments.FragmentOnboardSlidePlaceholder

/** V3's onboarding slider: its three slides, each a FragmentOnboardSlidePlaceholder given its 1-based "section_number". */
class OnboardPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    /**
     * Positions 0 to 2 become section_number 1 to 3, and the arguments are set before the fragment
     * is handed to the pager.
     */
    override fun createFragment(position: Int): Fragment =
        FragmentOnboardSlidePlaceholder().apply { arguments = bundleOf("section_number" to position + 1) }
}
