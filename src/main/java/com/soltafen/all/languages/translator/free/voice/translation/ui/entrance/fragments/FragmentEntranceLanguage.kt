/*
 * A language-picker step of the entrance flow. It fills a list from LanguageRepository through
 * LanguageAdapter, keeps the row the user taps, and on Continue saves that language, clears the
 * first-entrance flag, and routes to HOME or to the subscription fragment depending on
 * subscription state. setupOnce does all the wiring: it sizes the ad placeholder, binds the list
 * and the button, then starts observing AdLiveDataHolder.language. A large native ad is shown once
 * that flag reads 1.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.fragments

import a5.OnboardNativeAds
import android.content.Context
import android.hardware.display.DisplayManager
import android.util.Log
import android.view.Display
import androidx.core.content.ContextCompat
import androidx.work.z_2
import b6.LanguageAdapter
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.AdManager
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.NativeType
import com.soltafen.all.languages.translator.free.voice.translation.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnLanguageItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.EntranceActivity
import d6.LanguageRepository
import m5.ViewClickUtils
import n5.AdLiveDataHolder
import o6.CallbackObserver
import x5.FragmentEntranceLanguageBinding

class FragmentEntranceLanguage :
    BaseFragment<FragmentEntranceLanguageBinding>(R.layout.fragment_entrance_language),
    OnLanguageItemClickListener {
    /**
     * Stays null until a row is tapped. If Continue is pressed while it is null, the stored
     * language code is left unchanged.
     */
    private var selectedLanguage: LanguageItem? = null

    private val dpLanguages: LanguageRepository by lazy { LanguageRepository() }
    private val adapterLanguage: LanguageAdapter by lazy { LanguageAdapter(this) }

    override fun onViewReady() = Unit

    override fun setupOnce() {

        binding.adsPlaceHolder.requestLayout()
        val layoutParams = binding.adsPlaceHolder.layoutParams
        // The ad placeholder takes 40% of the screen height, 700px when the display can't be read
        val context: Context? = activity
        val screenHeight = if (context != null) {
            try {
                // Reads the default display's height through a display context. A missing display
                // or any exception gives the 700px fallback, and the exception is passed to z_2.k.
                val display: Display? = ContextCompat.getSystemService(context, DisplayManager::class.java)
                    ?.getDisplay(Display.DEFAULT_DISPLAY)
                if (display != null) {
                    context.createDisplayContext(display).resources.displayMetrics.heightPixels
                } else {
                    700
                }
            } catch (e: Exception) {
                z_2.k("getScreenHeight", e)
                700
            }
        } else {
            700
        }
        // For example, a 2400px tall display gives 960px, and the fallback gives 280px.
        layoutParams.height = (screenHeight * .4).toInt()

        binding.rvLanguages.adapter = adapterLanguage

        // The first list is built with enLocalLanguageCode, before any selection exists.
        adapterLanguage.submitList(dpLanguages.getLanguages(diComponent.enLocalLanguageCode))

        ViewClickUtils.setClickListener(binding.btnContinue) {
            try {
                selectedLanguage?.let {
                    diComponent.setLanguageCode(it.languageCode)
                }
                // Cleared whether or not a language was picked.
                diComponent.setFirstEntrance(false)
                // Both branches cast the host to EntranceActivity. A different host throws
                // ClassCastException, which is caught and logged below.
                if (diComponent.isUserSubscribed) {
                    (activity as EntranceActivity).launchFeature(SplashFeature.HOME)
                } else {
                    (activity as EntranceActivity).showFragment("entrance_subscription", null)
                }
            } catch (e: Exception) {
                Log.e("onClickMethodsTAG", e.message.toString())
            }
        }
        initAdObserver()

    }

    override fun onLanguageClick(languageItem: LanguageItem) {
        selectedLanguage = languageItem
        // Rebuilds the whole list from the repository using the tapped code, instead of updating a
        // single row.
        adapterLanguage.submitList(dpLanguages.getLanguages(languageItem.languageCode))
    }

    /**
     * The AdManager that showAds uses to display the language-screen native ad.
     */
    private val admobPreloadNative by lazy { AdManager() }
    private val admobOnboardNative by lazy { OnboardNativeAds() }

    private fun initAdObserver() {
        diComponent.admobPreloadNative.apply {
            // Bound to viewLifecycleOwner, so it stops when the view is destroyed. Only a value of
            // exactly 1 shows the ad; null or any other value is ignored.
            AdLiveDataHolder.language.observe(viewLifecycleOwner, CallbackObserver { isAdLoaded ->
                if (isAdded && isAdLoaded != null && isAdLoaded == 1) {
                    showAds()
                }
            })
        }
    }

    private fun showAds() {
        launchWhenResumed {
            // Checked again because the fragment may have been detached by the time the deferred
            // block runs.
            if (isAdded) {
                activity?.let {
                    Log.d("AdsInformation", "Call Show Admob Native")
                    admobPreloadNative.showNative(
                        it,
                        binding.adsPlaceHolder,
                        NativeType.LARGE
                    )
                }
            }
        }
    }
}
