/*
 * Shows the yearly premium offer and routes the user onward. Setup logs a screen event and asks
 * the view model to validate purchases with 3000. It shows a shimmer, renders the footer price,
 * marks the premium screen open and loads an interstitial. Two observers feed the UI: the validity
 * signal reveals the close button, and billing results refill the price fields and re-render the
 * footer. The close and continue buttons both go through navigateNext, and onDestroy clears the
 * open flag.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium

import utils.logEvent
import helpers.visible

import base.BaseFragment

import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentPremiumYearlyBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.premium.PremiumViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateTo

import actions.FragmentAction

import premiumyearly.FragmentPremiumYearlyArgs
import premiumyearly.PremiumYearlyLazyValue

class FragmentPremiumYearly : BaseFragment<FragmentPremiumYearlyBinding>(FragmentPremiumYearlyBinding::inflate) {

    /**
     * viewModels scopes this view model to the fragment, so it survives configuration changes but
     * not the fragment's removal.
     */
    private val viewModel by viewModels<PremiumViewModel>()
    private val navArgs by navArgs<FragmentPremiumYearlyArgs>()
    private val fragmentNavArgs by lazy(PremiumYearlyLazyValue(this, 0))
    private val args by lazy(PremiumYearlyLazyValue(this, 1))
    private val isYearlyHighlighted by lazy(PremiumYearlyLazyValue(this, 2))

    /**
     * Starts at 0 so a footer rendered before any billing result uses the plain, no-trial format.
     */
    var price = 0
    var currencySymbol = ""

    private val onYearlyValidity = FragmentAction(11, this)

    override fun observeData() {

        // Every emission, whatever its value, sets the close button visible, and nothing here
        // hides it again.
        viewModel.yearlyValidity.observe(viewLifecycleOwner) {
            binding?.mbCrossPremiumYearly?.visibility = View.VISIBLE
        }
        // Tied to viewLifecycleOwner, so callbacks stop once the view is gone and the binding
        // write in updatePriceText is not reached.
        diComponent().billingManager().iapResult.observe(viewLifecycleOwner) { result ->
            price = result.trialDays
            currencySymbol = result.price
            // Re-renders only after both fields are assigned, so the footer never mixes a new
            // value with an old one.
            updatePriceText()
        }
    }

    override fun setupViews() {
        logEvent("PREMIUM_YEARLY_SCREEN")
        viewModel.requestPurchaseValidation(3000)
        binding!!.shimmerPremiumYearly.visible()
        updatePriceText()
        // Set here and cleared in onDestroy rather than with the view, so it stays true for as
        // long as the fragment instance lives.
        diComponent().appState().isPremiumScreenOpen = true
        diComponent().interstitialAdManager().loadAd(isYearlyHighlighted as InterAdKey, null)
        binding!!.mbCrossPremiumYearly.setOnClickListener { navigateNext() }
        binding!!.mbPolicyPremiumYearly.setOnClickListener { diComponent().appUtils().openPolicy() }
        binding!!.mbContinuePremiumYearly.setOnClickListener { navigateNext() }
    }

    fun navigateNext() {
        // If backPressed is true, navigation goes to onboarding B; otherwise it goes to home. Both
        // routes leave from fragmentPremiumYearly.
        val opened = navArgs.backPressed
        when {
            opened -> navigateTo(
                R.id.fragmentPremiumYearly,
                R.id.action_global_fragmentOnBoardingB,
                this@FragmentPremiumYearly
            )
            else -> navigateTo(R.id.fragmentPremiumYearly, R.id.action_global_fragmentHome, this)
        }
    }

    fun updatePriceText() {
        // For example, price 7 picks the trial string, filled with currencySymbol and 7, while 0
        // or a negative value picks the plain string.
        binding!!.mtvFooterPremiumYearly.text = when {
            price > 0 -> {
                getString(R.string.premium_yearly_price_with_trial, currencySymbol, price)
            }
            else -> {
                getString(R.string.premium_yearly_price, currencySymbol)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        diComponent().appState().isPremiumScreenOpen = false
    }
}
