/*
 * Shows the weekly premium offer, with a footer built from two values that arrive separately. The
 * trial length comes from PremiumViewModel, whose loading setupView starts, and the price comes
 * from the shared premium flow. Each observer stores its value and then calls updatePriceText, so
 * the footer reflects the latest of both in whatever order they arrive. The continue button picks
 * its destination from the isTrialActive navigation argument, while the cross button goes home.
 * The screen flag and the ad preload follow the same pattern as the monthly screen.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium

import analytics.AnalyticsLogger
import a9.ViewVisibility
import ah.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.premium.PremiumViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigate
import ij.PremiumState
import lh.FragmentPremiumWeeklyBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

internal class FragmentPremiumWeekly :
    BaseFragment<FragmentPremiumWeeklyBinding>(FragmentPremiumWeeklyBinding::inflate) {
    private val viewModelDelegate by viewModels<PremiumViewModel>()
    /**
     * navArgs reads PremiumState from the fragment arguments, so every navigation to this screen
     * must supply it.
     */
    private val stateViewModelDelegate: PremiumState by navArgs()
    /**
     * The footer shows the trial wording only when this value is above zero.
     */
    private var trialDays = 0
    private val interAdKeyOne: InterAdKey by lazy { interAdKeyOnePremiumStart }
    private val interAdKeyTwo: InterAdKey by lazy { interAdKeyTwoPremiumStart }
    private val interAdKey: InterAdKey by lazy { interAdKeyPolicyPremiumStart }

    private var price = ""
    private val priceUpdater: (String) -> Unit = {
        price = it
        updatePriceText()
    }

    override fun observeState() {
        viewModelDelegate.trialDaysLiveData.observe(viewLifecycleOwner) { trialDays ->
            this.trialDays = trialDays
            updatePriceText()
        }

        sharedComponent().premiumFlow().stateLiveData.observe(viewLifecycleOwner) {
            it?.let(priceUpdater)
        }
    }

    override fun setupView() {
        AnalyticsLogger.logEvent("PREMIUM_WEEKLY_SCREEN")
        // The result is delivered through trialDaysLiveData, which observeState subscribes to.
        viewModelDelegate.loadTrial(3000)

        ViewVisibility.show(binding.shimmerPremiumWeekly)

        // This draws the footer from the current fields before either LiveData has emitted, so the
        // text is present from the start.
        updatePriceText()

        sharedComponent().preferences().isOnPremiumScreen = true
        sharedComponent().adManager().load(interAdKey, null)

        binding.mbContinuePremiumWeekly.setOnClickListener {
            navigateNext()
        }
        binding.mbCrossPremiumWeekly.setOnClickListener {
            navigate(R.id.fragmentPremiumWeekly, R.id.action_global_fragmentHome, this)
        }
        binding.mbPolicyPremiumWeekly.setOnClickListener {
            requireActivity().showInterAd(interAdKey) {
                requireContext().privacyPolicy()
            }
        }
    }

    /**
     * When isTrialActive is true the user goes to onboarding B, and otherwise straight to home.
     */
    fun navigateNext() =
        when (stateViewModelDelegate.isTrialActive) {
            true -> navigate(
                R.id.fragmentPremiumWeekly,
                R.id.action_global_fragmentOnBoardingB,
                this
            )

            false -> navigate(R.id.fragmentPremiumWeekly, R.id.action_global_fragmentHome, this)
        }

    fun updatePriceText() {
        // For example, trialDays 3 formats the with-trial string with the price and 3, while 0 or
        // a negative value uses the plain price string.
        binding.mtvFooterPremiumWeekly.text = when (trialDays > 0) {
            true -> getString(
                R.string.premium_weekly_price_with_trial,
                price,
                trialDays
            )
            false -> getString(R.string.premium_weekly_price, price)
        }
    }

    /**
     * Clearing the flag only here keeps it set while the fragment is alive, even after its view is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedComponent().preferences().isOnPremiumScreen = false
    }
}
