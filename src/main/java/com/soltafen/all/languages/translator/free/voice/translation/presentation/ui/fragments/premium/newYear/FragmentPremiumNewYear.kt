/*
 * Shows a New Year premium offer whose footer, trial and price texts follow billing product
 * details, then routes onward after a purchase attempt. onViewReady draws the texts from the
 * starting x and y, sets the app-wide premium-screen flag and wires the three buttons. Each
 * product-details emission replaces x and y and redraws, and onDestroy clears the flag again.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.newYear

import android.view.View
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentPremiumNewYearBinding
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateTo
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.onBackPressed
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.popFrom
import analytics.AnalyticsLogger
import common.BundleFactory
import common.FragmentResultSender
import newyear.NewYearClickListener
import newyear.NewYearLazyProvider
import newyear.PremiumNewYearViewModel

class FragmentPremiumNewYear :
    BaseFragment<FragmentPremiumNewYearBinding>(FragmentPremiumNewYearBinding::inflate) {

    /**
     * Navigation arguments for this destination; only isFromSplash and isResultRequested are read
     * from them.
     */
    val viewModel: PremiumNewYearViewModel by navArgs()

    val lazyNavigator = lazy(NewYearLazyProvider(this, 0))
    val lazyAnalyticsHelper = lazy(NewYearLazyProvider(this, 1))
    val interAdKey = lazy(NewYearLazyProvider(this, 2))

    /**
     * These start at 0 and empty, so the first bindPriceText call shows the no-trial footer with a
     * blank price until product details arrive.
     */
    var x = 0
    var y: String = ""

    override fun onViewReady() {
        AnalyticsLogger.logEventScreenName("PREMIUM_NEW_YEAR_SCREEN")
        bindPriceText()

        diComponent().appState().isPremiumScreenShown = true
        // The interstitial is loaded only when the screen was reached from the splash flow.
        if (viewModel.isFromSplash) {
            diComponent().interAdManager().loadInterAd(interAdKey.value as InterAdKey, null)
        }
        binding.mbCrossPremiumNewYear.setOnClickListener(NewYearClickListener(this, 0))
        binding.mbContinuePremiumNewYear.setOnClickListener(NewYearClickListener(this, 1))
        binding.mbPolicyPremiumNewYear.setOnClickListener(NewYearClickListener(this, 2))
    }

    override fun observeAdState() {
        // Observed with viewLifecycleOwner, so updates stop once the view is gone.
        diComponent().billingManager().productDetails.observe(viewLifecycleOwner) { details ->
            x = details.freeTrialDays
            y = details.formattedPrice
            bindPriceText()
        }
    }

    fun navigateAfterPurchase(isSuccess: Boolean) {
        // The result goes out before any navigation, and only for a successful purchase when the
        // caller requested one.
        if (isSuccess && viewModel.isResultRequested)
            FragmentResultSender.send(this, BundleFactory.create(Pair("ARG_PREMIUM_PURCHASED", true)))

        // Branch order decides the route: a splash launch goes home even on success, so the
        // subscribed screen is skipped; otherwise success opens it and failure pops this
        // destination.
        when {
            viewModel.isFromSplash -> navigateTo(
                R.id.fragmentPremiumNewYear,
                R.id.action_global_fragmentHome,
                this
            )

            isSuccess -> navigateTo(
                R.id.fragmentPremiumNewYear,
                R.id.action_fragmentPremiumNewYear_to_fragmentSubscribed,
                this
            )

            else -> popFrom(R.id.fragmentPremiumNewYear)
        }
    }

    fun bindPriceText() {
        // For example, x = 7 selects the trial footer filled with 7 and the price, while x = 0
        // falls back to the yearly footer with the price only.
        val pattern = when (x > 0) {
            true -> getString(R.string.premium_footer_text_yearly_with_trail, x, y)
            false -> getString(R.string.premium_footer_text_yearly, y)
        }
        binding.mtvFooterPremiumNewYear.text = pattern

        val patternFree = getString(R.string.free_for__days, x)
        val patternBuy = getString(R.string.then__per_year, y)
        binding.mtvFreeTrialPremiumNewYear.apply {
            // The trial text is still assigned while hidden, so a later emission with trial days
            // only needs to show it.
            visibility = if (x > 0) View.VISIBLE else View.GONE
            text = patternFree
        }

        binding.mtvPricePremiumNewYear.text = patternBuy
    }

    override fun onDestroy() {
        super.onDestroy()
        diComponent().appState().isPremiumScreenShown = false
    }

    override fun onResume() {
        super.onResume()
        // This check repeats on every resume, not only the first.
        if (viewModel.isFromSplash) {
            onBackPressed { }
        }
    }
}
