/*
 * Runs the app's entrance flow. On a fresh start it reads two stored flags and either shows a
 * fragment in R.id.fragment_container or leaves at once for a feature activity. The hosted
 * fragments move the flow on through navigate, which swaps the fragment, or through one of the
 * aliases of navigateTo, which starts a feature activity and finishes this one. overrideFeature is
 * the only state the two paths share: navigateTo uses it in place of its argument whenever it is
 * non-null, and every fragment switch clears it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.menu.FragmentMenu
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_character.AiCharacterActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_dictionary.AiDictionaryActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator.AiTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ocr.OcrActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments.FragmentEntranceOnboard
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments.FragmentEntrancePremiumOffer
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments.FragmentEntranceStart
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments.FragmentEntranceSubscriptionAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments.FragmentPremiumSubscriptionFirstTimeFlow
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments.FragmentPremiumSubscriptionSecondTimeFlow
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.PremiumActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.PremiumOfferActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.conversation.ConversationActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.text_translations.TextTranslationActivity
import o6.ActivityEntranceOldBinding
import p7.BackPressCallback
import utils.logError

/**
 * The entrance activity; the binding gives it bottomBar, whose margin is adjusted for the
 * navigation bar on newer systems.
 */
@Suppress("UNCHECKED_CAST")
class EntranceActivityOld : BaseActivity<ActivityEntranceOldBinding>(R.layout.activity_entrance_old) {

    /**
     * When non-null, navigateTo opens this feature whatever feature it was asked for;
     * showEntranceFragment resets it to null.
     */
    private var overrideFeature: SplashFeature? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 30 the status bar is hidden through the insets controller, and a swipe brings
        // it back only for a while; older systems get the fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //hide status bar
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // insetsController can be null, and then the status bar is not hidden at all.
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Because the decor no longer fits system windows on API 30+, content draws under the
        // navigation bar; the bottom bar's bottom margin is raised by that bar's height so it
        // stays visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // This cast throws if the bottom bar's parent does not give margin params; the
                // catch below logs it and leaves the margin as it was.
                val paramsBottomBar = binding.bottomBar.layoutParams as ViewGroup.MarginLayoutParams
                val defaultMarginBottom = resources.getDimensionPixelSize(R.dimen.lt_navigation_bar_height)
                // getIdentifier returns 0 when the platform has no such dimension; for example, on
                // 0 the margin falls back to the app's own lt_navigation_bar_height.
                val navigationBarHeightResourceId =
                    resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (navigationBarHeightResourceId > 0) {
                    paramsBottomBar.bottomMargin =
                        resources.getDimensionPixelSize(navigationBarHeightResourceId)
                } else {
                    paramsBottomBar.bottomMargin = defaultMarginBottom
                }
                // Assigning layoutParams again makes the view lay itself out with the new margin.
                binding.bottomBar.layoutParams = paramsBottomBar
            } catch (e: Exception) {
                logError("changeLayoutSettings", e)
            }
        }

        // The callback is tied to this activity's lifecycle and is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback {  })
        // The first-launch check comes before the splash-done flag, so a first launch never
        // navigates straight to a feature. A recreated activity keeps its restored fragment.
        if (savedInstanceState == null) when {
            // Traced: on a first launch onboarding shows; with no first launch and the splash flag
            // set, HOME opens; with neither, the menu fragment shows.
            diComponent.preferences.isFirstLaunch() -> showEntranceFragment("entrance_language")
            else -> when (diComponent.preferences.isSplashDone()) {
                true -> navigateTo(SplashFeature.HOME)
                false -> showEntranceFragment("entrance_choice")
            }
        }
    }

    /**
     * Maps a step name to a fragment and replaces whatever the container holds. No back stack
     * entry is added, so back never returns to the previous step. A name that matches no branch
     * changes nothing.
     */
    private fun showEntranceFragment(fragmentName: String) {
        // Cleared first so that a navigateTo after this switch uses the feature it is given.
        overrideFeature = null
        try {
            when (fragmentName) {
                "entrance_language" -> {
                    // the language step has no fragment of its own, so onboarding is shown
                    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, FragmentEntranceOnboard(), null).commit()
                }
                "entrance_onboard" -> {
                    // commit() is asynchronous, so the new fragment attaches on a later
                    // main-thread pass, not before this method returns.
                    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, FragmentEntranceOnboard(), null).commit()
                }
                "entrance_choice" -> {
                    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, FragmentMenu(), null).commit()
                }
                "entrance_start" -> {
                    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, FragmentEntranceStart(), null).commit()
                }
                "entrance_premium_offer" -> {
                    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, FragmentEntrancePremiumOffer(), null).commit()
                }
                "entrance_premium_st" -> {
                    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, FragmentPremiumSubscriptionSecondTimeFlow(), null).commit()
                }
                "entrance_premium_ft" -> {
                    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, FragmentPremiumSubscriptionFirstTimeFlow(), null).commit()
                }
                "entrance_subscription" -> {
                    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, FragmentEntranceSubscriptionAB(), null).commit()
                }
            }
        } catch (e: java.lang.Exception) {
            // A commit after the state is saved throws IllegalStateException; the error is logged,
            // not rethrown, and the current fragment stays.
            Log.e("fragmentSelectionTAG", e.message.toString())
            logError("fragmentSelectionTAG", e)
        }
    }

    // The steps that the entrance fragments call, under their names: showEntranceFragment and navigateTo
    fun navigate(fragmentName: String) = showEntranceFragment(fragmentName)
    /**
     * These aliases, like navigate above, add no logic of their own: each passes its argument
     * straight to navigateTo.
     */
    fun goToSplashFeature(splashFeature: SplashFeature) = navigateTo(splashFeature)
    fun navigateToFeature(splashFeature: SplashFeature) = navigateTo(splashFeature)
    fun openFeature(splashFeature: SplashFeature) = navigateTo(splashFeature)
    fun goToMainActivity(splashFeature: SplashFeature) = navigateTo(splashFeature)

    /** A first launch: the app not entered yet (cleared once home opens). */
    private fun di.SharedPreferenceUtils.isFirstLaunch(): Boolean = isFirstEntranceInApp

    /** Whether the splash steps were gone through once (then a start goes straight home). */
    private fun di.SharedPreferenceUtils.isSplashDone(): Boolean =
        android.preference.PreferenceManager.getDefaultSharedPreferences(this@EntranceActivityOld)
            .getBoolean("is_splash_done", false)

    /**
     * Picks an activity for the feature, starts it and closes the entrance. Traced with
     * overrideFeature null: navigateTo(PRO_OCR) opens OcrActivity; if overrideFeature were HOME,
     * the same call would open MainActivityAB instead.
     */
    fun navigateTo(splashFeature: SplashFeature) {
        val feature = overrideFeature ?: splashFeature
        // The when is used as an expression and has no else, so it must cover every SplashFeature
        // value; a new enum value will not compile until it gets a branch here.
        val intent = when (feature) {
            SplashFeature.HOME -> {
                Log.d("_remote_", "HOME Intent")
                Intent(this, MainActivityAB::class.java)
            }
            SplashFeature.TRANSLATION -> {
                Intent(this, TextTranslationActivity::class.java)
            }
            SplashFeature.CONVERSATION -> {
                Intent(this, ConversationActivity::class.java)
            }
            SplashFeature.AI_CHAT -> {
                Intent(this, AiTranslatorActivity::class.java)
            }
            SplashFeature.AI_CHARACTER -> {
                Intent(this, AiCharacterActivity::class.java)
            }
            SplashFeature.AI_DICTIONARY -> {
                Intent(this, AiDictionaryActivity::class.java)
            }
            SplashFeature.PRO_OCR -> {
                Intent(this, OcrActivity::class.java)
            }
            SplashFeature.PREMIUM -> {
                Intent(this, PremiumActivityAB::class.java)
            }
            SplashFeature.LANGUAGE -> {
                Intent(this, PremiumActivityAB::class.java)
            }
            SplashFeature.OFFER_PREMIUM -> {
                Log.d("_remote_", "OFFER_PREMIUM Intent")
                Intent(this, PremiumOfferActivityAB::class.java)
            }
        }
        // Every target activity receives this extra, so it can tell that it was opened from the
        // entrance flow.
        intent.putExtra("app_feature_open", "from_splash")
        startActivity(intent)
        // Finishing the entrance takes it off the task, so back from the feature does not return
        // here.
        finish()
        // Called right after startActivity and finish, so the slide animations replace the default
        // transition for this switch.
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }
}
