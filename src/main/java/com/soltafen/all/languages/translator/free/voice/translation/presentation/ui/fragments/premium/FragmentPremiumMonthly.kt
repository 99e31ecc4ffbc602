/*
 * Shows the monthly premium offer, with a footer that carries the subscription price. The price
 * comes from the shared premium flow's LiveData. Each non-null value is stored in price and
 * written into the footer. setupView logs the screen event and draws the footer with whatever
 * price is already stored. It also raises the preferences flag isOnPremiumScreen, which onDestroy
 * lowers again, and preloads the interstitial used by the policy button.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium

import analytics.AnalyticsLogger
import ah.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigate
import lh.FragmentPremiumMonthlyBinding

internal class FragmentPremiumMonthly :
    BaseFragment<FragmentPremiumMonthlyBinding>(FragmentPremiumMonthlyBinding::inflate) {
    private val interAdKeyOne: InterAdKey by lazy { interAdKeyOnePremiumStart }
    private val interAdKeyTwo: InterAdKey by lazy { interAdKeyTwoPremiumStart }
    private val interAdKey: InterAdKey by lazy { interAdKeyPolicyPremiumStart }
    private var price: String = ""
    /**
     * Keeping the value in price lets setupView redraw the footer with the last received price
     * after the view is recreated.
     */
    private val priceUpdater: (String) -> Unit = {
        price = it
        binding.mtvFooterPremiumStart.text =
            getString(R.string.premium_footer_text_monthly, price)
    }

    override fun observeState() {
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, so
        // priceUpdater only touches binding while it exists.
        sharedComponent().premiumFlow().stateLiveData.observe(viewLifecycleOwner) {
            // A null emission is ignored, so the footer keeps the previous price.
            it?.let(priceUpdater)
        }
    }

    override fun setupView() {
        AnalyticsLogger.logEvent("PREMIUM_MONTHLY_SCREEN")
        binding.mtvFooterPremiumStart.text =
            getString(R.string.premium_footer_text_monthly, price)
        // The flag is cleared in onDestroy rather than onDestroyView, so it stays true while the
        // fragment sits on the back stack without a view.
        sharedComponent().preferences().isOnPremiumScreen = true
        sharedComponent().adManager().load(interAdKey, null)
        binding.mbContinuePremiumStart.setOnClickListener {
            // The continue and cross buttons run the same navigation.
            navigate(R.id.fragmentPremiumOutline, R.id.action_premiumOutline_to_home, this)
        }
        binding.mbCrossPremiumStart.setOnClickListener {
            navigate(R.id.fragmentPremiumOutline, R.id.action_premiumOutline_to_home, this)
        }
        binding.mbPolicyPremiumStart.setOnClickListener {
            // The privacy policy opens from the callback given to showInterAd, so it depends on
            // that call invoking it.
            requireActivity().showInterAd(interAdKey) {
                requireContext().privacyPolicy()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedComponent().preferences().isOnPremiumScreen = false
    }
}
