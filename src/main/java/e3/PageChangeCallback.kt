package e3

import androidx.viewpager2.widget.ViewPager2
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.onBoarding.FragmentOnBoardingB

/** The onboarding pager's page changes (kind 3: screen B): the continue button's label follows the page. */
class PageChangeCallback(private val kind: Int, private val fragment: FragmentOnBoardingB) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.updateNextButtonText(position)
    }
}
