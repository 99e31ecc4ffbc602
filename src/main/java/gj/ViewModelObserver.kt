package gj

import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.onBoarding.FragmentOnBoarding

/**
 * What the onboarding screen observes, by case: 1 the interstitial to load and 2 the one to show (ads load nothing
 * here, so nothing shows), 0/3/4 the native ad's request, ad and place, 5/6/7 the banner's (none comes; their places
 * stay empty).
 */
class ViewModelObserver(private val owner: FragmentOnBoarding, private val caseId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
