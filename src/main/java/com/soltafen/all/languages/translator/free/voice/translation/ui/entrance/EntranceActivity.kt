/*
 * Hosts the first-run entrance flow, which is one fragment container whose page is swapped by a
 * string tag and then handed off to a single feature screen. Pages call showFragment to move
 * between the start, language, onboarding, subscription and choice screens, and they may pass
 * along the feature they stand for. That feature is kept in selectedFeature, is saved across
 * recreation, and later decides which activity launchFeature opens. onCreate makes the window full
 * screen, calls FcmInitializer and the injected firebaseInitializer, sets a bottom margin on the
 * bottom layout to clear the navigation bar, and shows the start page only on a fresh create.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager

import androidx.core.view.t2_2
import androidx.work.z_2

import com.belberen.fcm.FcmInitializer
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_character.AiCharacterActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_dictionary.AiDictionaryActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator.AiTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ocr.OcrActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.fragments.FragmentEntranceChoice
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.language.FragmentEntranceLanguage
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments.FragmentEntranceOnboard
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments.FragmentEntranceStart
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments.FragmentEntranceSubscription
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.PremiumActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.conversation.ConversationActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.text_translations.TextTranslationActivity

import databinding.ActivityEntranceBinding

class EntranceActivity :
    BaseActivity<ActivityEntranceBinding>(R.layout.activity_entrance) {

    /**
     * Holds the feature chosen on an earlier entrance page. It takes priority over the argument of
     * launchFeature and survives recreation through the saved-state bundle under
     * "selected_feature".
     */
    private var selectedFeature: SplashFeature? = null

    /**
     * Each call overwrites selectedFeature, even with null, before the tag is matched, so an
     * unknown tag replaces nothing but still changes the feature. No transaction is added to the
     * back stack, so each known tag replaces the container content outright.
     */
    fun showFragment(tag: String, splashFeature: SplashFeature?) {
        selectedFeature = splashFeature
        try {
            when (tag) {
                "entrance_start" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, FragmentEntranceStart()).commit()
                }

                "entrance_language" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, FragmentEntranceLanguage()).commit()
                }

                "entrance_onboard" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, FragmentEntranceOnboard()).commit()
                }

                "entrance_subscription" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, FragmentEntranceSubscription()).commit()
                }

                "entrance_choice" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, FragmentEntranceChoice()).commit()
                }

            }
        } catch (e: Exception) {
            // Any failure while creating or committing the fragment, such as a commit after the
            // activity state has been saved, is logged and passed to z_2.k, and the current page
            // stays on screen.
            Log.e("fragmentSelectionTAG", e.message.toString())
            z_2.k("fragmentSelectionTAG", e)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 30 the window insets controller hides the status bar, and older versions use
        // the full-screen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            t2_2.t(window)
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars())
                t2_2.D(controller)
            }
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        val packageName: String = packageName
        FcmInitializer.initialize(this, packageName)
        diComponent.firebaseInitializer.value.initialize()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Keep the layout clear of the system navigation bar
            try {
                // The cast throws if the parent does not give bottomLayout margin layout params.
                // That failure, like any failed resource lookup, only skips the margin change.
                val params: ViewGroup.MarginLayoutParams =
                    binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
                val navigationBarHeight = this.resources
                    .getDimensionPixelSize(R.dimen.lt_navigation_bar_height)
                // getIdentifier returns 0 when the platform has no such dimension, and only then
                // is the app's own lt_navigation_bar_height used. Otherwise the platform height
                // becomes the bottom margin.
                val androidGestureNavigationBarHeightId = resources
                    .getIdentifier("navigation_bar_height", "dimen", "android")
                params.bottomMargin =
                    if (androidGestureNavigationBarHeightId > 0) this.resources
                        .getDimensionPixelSize(androidGestureNavigationBarHeightId)
                    else navigationBarHeight
                binding.bottomLayout.layoutParams = params
            } catch (e: Exception) {
                z_2.k("changeLayoutSettings", e)
            }
        }
        // DEFAULT_INDEX is the constant 0, so the start screen is shown on a fresh create.
        if (DEFAULT_INDEX == 0 && savedInstanceState == null) {
            showFragment("entrance_start", null)
        } else if (savedInstanceState != null) {
            // On recreation the fragment manager restores the visible page itself, so only the
            // chosen feature is read back. as? yields null when the key is missing or holds
            // another type.
            selectedFeature = savedInstanceState.getSerializable("selected_feature") as? SplashFeature
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Kotlin enums are serializable, so putSerializable accepts the feature. Null is stored
        // when no feature has been chosen yet.
        outState.putSerializable("selected_feature", selectedFeature)
    }

    /**
     * For example, after showFragment("entrance_subscription", SplashFeature.AI_DICTIONARY),
     * calling launchFeature(SplashFeature.HOME) still opens AiDictionaryActivity. The argument
     * counts only while selectedFeature is null, for example after showFragment with a null
     * feature.
     */
    fun launchFeature(splashFeature: SplashFeature) {
        val feature = selectedFeature ?: splashFeature
        // The when is used as an expression with no else branch, so it must cover every
        // SplashFeature value, and a new value will not compile until it is mapped here.
        val intent = when (feature) {
            SplashFeature.HOME ->
                Intent(this, MainActivity::class.java)

            SplashFeature.TRANSLATION ->
                Intent(this, TextTranslationActivity::class.java)

            SplashFeature.CONVERSATION ->
                Intent(this, ConversationActivity::class.java)

            SplashFeature.AI_CHAT ->
                Intent(this, AiTranslatorActivity::class.java)

            SplashFeature.AI_CHARACTER ->
                Intent(this, AiCharacterActivity::class.java)

            SplashFeature.AI_DICTIONARY ->
                Intent(this, AiDictionaryActivity::class.java)

            SplashFeature.PRO_OCR ->
                Intent(this, OcrActivity::class.java)

            SplashFeature.PREMIUM ->
                Intent(this, PremiumActivity::class.java)

            // V3's later values: both lead to V2's premium screen, as its language and offer pages do in V3
            SplashFeature.LANGUAGE, SplashFeature.OFFER_PREMIUM ->
                Intent(this, PremiumActivity::class.java)
        }
        intent.putExtra("app_feature_open", "from_splash")
        startActivity(intent)
        // finish removes the entrance screen, so Back from the feature does not return here. The
        // transition override comes after startActivity and finish so that it applies to this
        // switch.
        finish()
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

}
