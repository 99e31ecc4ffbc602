package a2

import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.onBoarding.FragmentOnBoardingB

/** A screen's lazy value by kind: 12 the onboarding B screen's pager (its view, once the view exists). */
class LazyInitializer(private val kind: Int, private val fragment: FragmentOnBoardingB) : () -> Any? {
    override fun invoke(): Any? = fragment.binding.viewPagerOnBoardingB
}
