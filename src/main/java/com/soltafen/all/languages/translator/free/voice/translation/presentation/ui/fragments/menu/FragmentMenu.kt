/*
 * Runs the menu screen. It requests a native ad for the MENU slot, watches the shared ad view
 * model's loaded, failed and loading states and this screen's navigation events, and wires up two
 * buttons. Leaving the screen goes through navigateNext, which picks home or a premium screen from
 * billing state and a stored counter.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.menu

import analytics.AnalyticsLogger
import base.BaseFragment
import observers.ObserverWrapper
import androidx.fragment.app.viewModels
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.menu.MenuViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigate
import menuactions.ClickListener
import menuactions.MenuCallback
import databinding.FragmentMenuBinding

class FragmentMenu : BaseFragment<FragmentMenuBinding>(FragmentMenuBinding::inflate) {

    /**
     * viewModels scopes MenuViewModel to this fragment, so it survives configuration changes.
     */
    private val menuViewModel by viewModels<MenuViewModel>()

    override fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they are removed when the fragment's view
        // is destroyed.
        nativeAdViewModel().nativeAdLoaded.observe(viewLifecycleOwner, ObserverWrapper(MenuCallback(this, 0), 9))
        nativeAdViewModel().nativeAdFailed.observe(viewLifecycleOwner, ObserverWrapper(MenuCallback(this, 1), 9))
        nativeAdViewModel().nativeAdLoading.observe(viewLifecycleOwner, ObserverWrapper(MenuCallback(this, 2), 9))
        menuViewModel.navigationEvent.observe(viewLifecycleOwner, ObserverWrapper(MenuCallback(this, 3), 9))
    }

    override fun setupClickListeners() {
        AnalyticsLogger.buttonClick("ON_BOARDING_SCREEN")
        nativeAdViewModel().loadNativeAd(NativeAdKey.MENU)
        // binding!! throws if this runs while no view exists.
        binding!!.mbContinueMenu.setOnClickListener(ClickListener(this, 0))
        binding!!.premiumCardMenu.setOnClickListener(ClickListener(this, 1))
    }

    fun navigateNext() {
        if (diComponent().billingRepository().isPremium()) {
            // Premium users skip the counter check and always go home.
            navigate(R.id.fragmentMenu, R.id.action_global_fragmentHome, this)
        } else {
            // Which screen follows depends on how often the premium screen was already shown
            when (diComponent().sharedPreferenceUtils().preferences.getInt("premium_screen_second_time", 0)) {
                // 0 is also the default when the key was never written, so a first run goes home.
                0 -> navigate(R.id.fragmentMenu, R.id.action_global_fragmentHome, this)
                // A count of 1 leads to the weekly offer, while 2 or any other value falls through
                // to the yearly one.
                1 -> navigate(R.id.fragmentMenu, R.id.action_global_fragmentPremiumWeeklyPopped, this)
                else -> navigate(R.id.fragmentMenu, R.id.action_global_fragmentPremiumYearlyPopped, this)
            }
        }
    }
}
