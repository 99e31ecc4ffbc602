/*
 * Shows a discounted monthly subscription offer with a countdown, a price and footer text, and
 * starts the purchase. The timer text comes from PremiumViewModel. The discount comes from the
 * activity-scoped HomeViewModel offer config, and the price from the billing manager's product
 * list, matched by the monthly product id. Both feed the fields read by updateFooterTexts, which
 * rebuilds the price and footer labels. A flag on the app open manager is set in setupViews and
 * cleared in onDestroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.offer

import a9.ViewVisibility
import base.BaseFragment
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentPremiumOfferBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.HomeViewModel
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.premium.PremiumViewModel

class FragmentPremiumOffer : BaseFragment<FragmentPremiumOfferBinding>(
    FragmentPremiumOfferBinding::inflate
) {
    private val homeViewModel: HomeViewModel by activityViewModels {
        getAppContainer().viewModelFactory()
    }
    private val premiumViewModel: PremiumViewModel by viewModels()
    private val privacy: String by lazy { getString(R.string.privacy_tittle_text) }
    /**
     * Starts as "-" so the labels show a placeholder until a matching product arrives.
     */
    private var priceText = "-"
    /**
     * Stays 0, which hides the footer, until the offer config supplies a value.
     */
    private var discountPercent: Int = 0
    private val subsProductId by lazy {
        getString(R.string.monthly_product_id)
    }

    override fun observeViewModels() {
        premiumViewModel.getTimerRemaining().observe(viewLifecycleOwner) {
            binding.mtvTimerPremiumOffer.text = it
        }

        val homeToPremiumViewModel=homeViewModel.premiumSubscriptionOfferConfig

        // A null config sends the user to the other premium screen instead of this offer.
        homeToPremiumViewModel.observe(viewLifecycleOwner) { item ->
            item?.let {
                // Only stores the value; the footer picks it up on the next updateFooterTexts
                // call, such as a product list emission.
                discountPercent=it.discountPercentage
            } ?: run {
                findNavController().navigate(R.id.action_premiumOfferDialog_to_premiumNew)

            }
        }

        // Emissions without the monthly product id change nothing, so the shimmer stays visible
        // and the price stays "-".
        getAppContainer().billingManager().productList.observe(viewLifecycleOwner) { productList ->
            productList.firstOrNull { it.productId == subsProductId }?.let {
                priceText = it.monthlyPrice
                premiumViewModel.setPrice(it.weekWisePrice)
                updateFooterTexts()
                ViewVisibility.hide(binding.shimmerPremiumOffer)
            }
        }
    }

    override fun setupViews() {
        // Passes 3000 milliseconds to the countdown.
        premiumViewModel.startCountdown(3*1000L)
        updateFooterTexts()
        getAppContainer().appOpenManager().isPremiumOpenShow = true

        ViewVisibility.show(binding.shimmerPremiumOffer)
        binding.mbContinuePremiumOffer.setOnClickListener {
            getAppContainer().billingManager().purchaseSubscription(requireActivity(), subsProductId)
        }
        binding.mbCrossPremiumOffer.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.mbPolicyPremiumOffer.setOnClickListener {
            privacy.openLink(requireContext())
        }
    }
    private fun updateFooterTexts() {
        binding.mtvPricePremiumOffer.text =
            getString(R.string._per_month, priceText)
        // With a discount of 20 the footer is shown using the trial format; with 0 it is hidden
        // and gets the plain format.
        binding.mtvFooterPremiumOffer.visibility = if (discountPercent>0) View.VISIBLE else View.GONE
        if (discountPercent>0)
            binding.mtvFooterPremiumOffer.text =
                getString(R.string.premium_footer_text_monthly_with_trail, discountPercent, priceText)
        else
            binding.mtvFooterPremiumOffer.text =
                getString(R.string.premium_footer_text_monthly,priceText)

    }
    override fun onDestroy() {
        super.onDestroy()
        getAppContainer().appOpenManager().isPremiumOpenShow = false
    }
}
