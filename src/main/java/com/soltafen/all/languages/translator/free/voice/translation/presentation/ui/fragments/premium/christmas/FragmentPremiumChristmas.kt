/*
 * Presents a Christmas premium offer whose footer, trial and price texts follow billing product
 * details, then routes onward after a purchase attempt. onViewReady draws the texts from the
 * starting x and y, raises the app-wide premium-screen flag and wires the three buttons. Each
 * product-details emission refreshes x and y and redraws, and onDestroy lowers the flag again.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.christmas

import android.view.View
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import christmas.ChristmasClickListener
import christmas.ChristmasLazyProvider
import christmas.PremiumChristmasViewModel
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentPremiumChristmasBinding
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateTo
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.onBackPressed
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.popFrom
import analytics.AnalyticsLogger
import common.BundleFactory
import common.FragmentResultSender

class FragmentPremiumChristmas :
    BaseFragment<FragmentPremiumChristmasBinding>(FragmentPremiumChristmasBinding::inflate) {

    /**
     * Navigation arguments; only isFromSplash and isResultRequested are read here.
     */
    val viewModel: PremiumChristmasViewModel by navArgs()

    val lazyNavigator = lazy(ChristmasLazyProvider(this, 0))
    val lazyAnalyticsHelper = lazy(ChristmasLazyProvider(this, 1))
    val interAdKey = lazy(ChristmasLazyProvider(this, 2))

    /**
     * Both start at 0 and empty, so the first bind shows the no-trial footer with an empty price
     * until details arrive.
     */
    var x = 0
    var y: String = ""

    override fun onViewReady() {
        AnalyticsLogger.logEventScreenName("PREMIUM_CHRISTMAS_SCREEN")
        bindPriceText()

        diComponent().appState().isPremiumScreenShown = true
        // The interstitial is preloaded only for splash launches.
        if (viewModel.isFromSplash) {
            diComponent().interAdManager().loadInterAd(interAdKey.value as InterAdKey, null)
        }
        binding.mbCrossPremiumChristmas.setOnClickListener(ChristmasClickListener(this, 0))
        binding.mbContinuePremiumChristmas.setOnClickListener(ChristmasClickListener(this, 1))
        binding.mbPolicyPremiumChristmas.setOnClickListener(ChristmasClickListener(this, 2))
    }

    override fun observeAdState() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        diComponent().billingManager().productDetails.observe(viewLifecycleOwner) { details ->
            x = details.freeTrialDays
            y = details.formattedPrice
            bindPriceText()
        }
    }

    fun navigateAfterPurchase(isSuccess: Boolean) {
        // Sent before navigating, and only after a successful purchase when the caller asked for a
        // result.
        if (isSuccess && viewModel.isResultRequested)
            FragmentResultSender.send(this, BundleFactory.create(Pair("ARG_PREMIUM_PURCHASED", true)))

        // Order matters: a splash launch goes home even when isSuccess is true, skipping the
        // subscribed screen; otherwise success opens it and failure pops this destination.
        when {
            viewModel.isFromSplash -> navigateTo(
                R.id.fragmentPremiumChristmas,
                R.id.action_global_fragmentHome,
                this
            )

            isSuccess -> navigateTo(
                R.id.fragmentPremiumChristmas,
                R.id.action_fragmentPremiumChristmas_to_fragmentSubscribed,
                this
            )

            else -> popFrom(R.id.fragmentPremiumChristmas)
        }
    }

    fun bindPriceText() {
        // With x = 3 the footer uses the trial pattern filled with 3 and the price; with x = 0 it
        // shows the price alone.
        val pattern = when (x > 0) {
            true -> getString(R.string.premium_footer_text_yearly_with_trail, x, y)
            false -> getString(R.string.premium_footer_text_yearly, y)
        }
        binding.mtvFooterPremiumChristmas.text = pattern

        val patternFree = getString(R.string.free_for__days, x)
        val patternBuy = getString(R.string.then__per_year, y)
        binding.mtvFreeTrialPremiumChristmas.apply {
            // The trial text is set even while hidden, ready for a later emission that brings
            // trial days.
            visibility = if (x > 0) View.VISIBLE else View.GONE
            text = patternFree
        }

        binding.mtvPricePremiumChristmas.text = patternBuy
    }

    override fun onDestroy() {
        super.onDestroy()
        diComponent().appState().isPremiumScreenShown = false
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not just the first.
        if (viewModel.isFromSplash) {
            onBackPressed { }
        }
    }
}
