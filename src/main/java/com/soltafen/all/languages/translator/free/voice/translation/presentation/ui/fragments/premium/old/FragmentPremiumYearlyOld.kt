/*
 * Shows a single yearly premium offer whose footer wording depends on whether a trial is set.
 * setupListeners logs the screen to analytics, writes the footer from yearlyPrice and trialDays,
 * marks the premium screen open, starts loading an interstitial ad under a lazily built key, and
 * wires three buttons through one shared listener class. Purchase state is observed for the view's
 * lifetime, and onDestroy clears the open flag.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.old

import analytics.AnalyticsLogger
import ah.BaseFragment
import ai.ObserverAdapter
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import ek.StateCallback
import lh.FragmentPremiumYearlyOldBinding
import mj.PlanIdInitializer
import mj.PremiumYearlyClickListener
import s3.BillingListener

class FragmentPremiumYearlyOld : BaseFragment<FragmentPremiumYearlyOldBinding>(
    FragmentPremiumYearlyOldBinding::inflate,
) {
    val billingListener = BillingListener(23, this)

    var yearlyPrice: String = ""

    var trialDays = 0

    /**
     * Each lazy value is built by PlanIdInitializer with a different index on its first read and
     * then reused.
     */
    val lazyFirst by lazy(PlanIdInitializer(this, 0))
    val lazySecond by lazy(PlanIdInitializer(this, 1))

    val interAdKey by lazy(PlanIdInitializer(this, 2))

    override fun observeState() {
        appComponent()
            .subscriptionViewModel()
            .purchaseState
            .observe(
                viewLifecycleOwner,
                ObserverAdapter(StateCallback(12, this), 8),
            )
    }

    override fun setupListeners() {
        AnalyticsLogger.logScreen("PREMIUM_YEARLY_SCREEN")

        updateFooterText()

        appComponent().appState().isPremiumScreenOpen = true

        // Reading interAdKey here builds the lazy value on first use; the load is passed null as
        // its second argument.
        appComponent().interstitialAdManager().loadAd(interAdKey as InterAdKey, null)

        bindingHolder.mbCrossPremiumStart.setOnClickListener(PremiumYearlyClickListener(this, 0))

        bindingHolder.mbContinuePremiumStart.setOnClickListener(PremiumYearlyClickListener(this, 1))

        bindingHolder.mbPolicyPremiumStart.setOnClickListener(PremiumYearlyClickListener(this, 2))
    }

    /**
     * The footer uses the same rule as the yearly plan in FragmentPremiumOld: trialDays = 3 picks
     * the trial string with 3 and yearlyPrice, and 0 picks the plain yearly string. The prices are
     * read when this runs, so it must be called again after they change.
     */
    fun updateFooterText() {
        bindingHolder.mtvFooterPremiumStart.text =
            when {
                trialDays > 0 -> {
                    getString(R.string.premium_footer_text_yearly_with_trail, trialDays, yearlyPrice)
                }

                else -> {
                    getString(R.string.premium_footer_text_yearly, yearlyPrice)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        appComponent().appState().isPremiumScreenOpen = false
    }
}
