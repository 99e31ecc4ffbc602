/*
 * Shows a premium yearly offer screen, observing a config from the activity view model and a price
 * config from the shared repository, and wiring the close, continue and policy buttons. The
 * preference flag bIsPremiumDialogOpen is set to true in setupListeners and back to false in
 * onDestroy, so it brackets the fragment's lifetime. updateTexts writes yearlyPrice and offerDays
 * into two text views.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.old

import androidx.fragment.app.activityViewModels
import base.BaseFragment
import observers.ObserverWrapper
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentPremiumOfferOldBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.AiChatLocalSource
import handlers.ActivityResultHandler
import offer.OfferClickListener
import offer.OfferLazyInit
import offer.OfferObserver

class FragmentPremiumOfferOld : BaseFragment<FragmentPremiumOfferOldBinding>(
    FragmentPremiumOfferOldBinding::inflate
) {
    /**
     * Scoped to the activity, so this view model instance is shared with the activity and with any
     * other fragment that uses activityViewModels.
     */
    val activityViewModel: AiChatLocalSource by activityViewModels(factoryProducer = OfferLazyInit(this, 1))

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops these updates when the view is destroyed, even
        // if the fragment itself lives on.
        activityViewModel.config.observe(viewLifecycleOwner, ObserverWrapper(OfferObserver(this, 0), 25))
        sharedHolder().repo().priceConfig.observe(viewLifecycleOwner, ObserverWrapper(OfferObserver(this, 1), 25))
    }
    val billingHelper by lazy(OfferLazyInit(this, 2))
    val adsHelper by lazy(OfferLazyInit(this, 3))
    val analyticsHelper by lazy(OfferLazyInit(this, 4))
    val networkHelper by lazy(OfferLazyInit(this, 5))
    var offerDays = 0
    var yearlyPrice = ""
    override fun setupListeners() {
        updateTexts()
        sharedHolder().prefs().bIsPremiumDialogOpen = true
        binding.mbCrossPremiumOffer.setOnClickListener(OfferClickListener(this, 0))
        binding.lavContinuePremiumOffer.setOnClickListener(OfferClickListener(this, 1))
        binding.mbPolicyPremiumOffer.setOnClickListener(OfferClickListener(this, 2))
    }

    val resultHandler = ActivityResultHandler(21, this)
    override fun onDestroy() {
        super.onDestroy()
        sharedHolder().prefs().bIsPremiumDialogOpen = false
    }

    fun updateTexts() {
        binding.mtvPricePremiumOffer.text = getString(R.string.premium_offer_yearly_end_s, yearlyPrice)
        // For example, offerDays 7 fills the formatted start text, while 0 or a negative value
        // leaves this line empty.
        binding.mtvDaysPremiumOffer.text = when (offerDays > 0) {
            true -> getString(R.string.premium_offer_yearly_start_d, offerDays)
            false -> ""
        }
    }
}
