package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium

import runnables.ScrollRunnable
import utils.DelayedRunner
import a9.ViewVisibility
import usecases.UseCaseCommonTranslation
import base.BaseFragment
import androidx.fragment.app.viewModels
import observers.ObserverWrapper
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentPremiumBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.premium.PremiumViewModel
import providers.OwnerProvider
import premium.PrefsContextHolder
import premium.PrefsHolder
import premium.PremiumAction
import delegates.ViewModelDelegate

/**
 * Keeps the chosen plan in selectedPlan and redraws it through updatePlanSelection; prices and
 * trial counts are fields read at each redraw, so a redraw before they are assigned shows empty
 * prices and the text without a trial.
 */
class FragmentPremium : BaseFragment<FragmentPremiumBinding>(FragmentPremiumBinding::inflate) {
    val viewModelLazy = ViewModelDelegate(PrefsHolder::class, OwnerProvider(this, 3))
    val premiumViewModel by viewModels<PremiumViewModel>()
    /**
     * Starts at 1, so the monthly card is highlighted on the first setupViews.
     */
    var selectedPlan = 1
    /**
     * The prices stay empty strings until they are assigned; the footer inserts them as they are.
     */
    var weeklyPrice: String = ""
    var monthlyPrice: String = ""
    var yearlyPrice: String = ""
    /**
     * A count above zero picks the "with_trail" footer and is passed into it; zero or a negative
     * count picks the plain footer.
     */
    var weeklyCount = 0
    var monthlyCount = 0
    var yearlyCount = 0
    val callback = UseCaseCommonTranslation(13, this)

    /**
     * Both observers are bound to viewLifecycleOwner, so LiveData stops delivering once the view
     * is destroyed and no callback touches a stale binding.
     */
    override fun observeData() {
        premiumViewModel.planLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(PremiumAction(this, 0), 15)
        )
        activityState().premiumState().liveData.observe(viewLifecycleOwner, ObserverWrapper(PremiumAction(this, 1), 15))
    }
    
    override fun setupViews() {
        // Starts the view model's delayed loading with 500 and shows the shimmer in the meantime.
        premiumViewModel.delayLoading(500)
        ViewVisibility.show(binding.shimmerPremium)
        // Draws the initial highlight and footer right away with whatever prices are present,
        // which may still be empty.
        updatePlanSelection(selectedPlan)
        // Marks the premium screen as shown until the fragment is destroyed
        activityState().screenState().isPremiumShown = true

        // Posts a scroll runnable on the premium scroll container to run after 1000 ms.
        DelayedRunner.postDelayed(
            1000, 
            ScrollRunnable(6, binding.nsvContainerPremium)
        )

        // All six buttons use the same listener class, distinguished only by the index passed as
        // the second argument.
        binding.run {
            mbCrossPremium.setOnClickListener(PrefsContextHolder(this@FragmentPremium, 0))
            clOnePremium.setOnClickListener(PrefsContextHolder(this@FragmentPremium, 1))
            clTwoPremium.setOnClickListener(PrefsContextHolder(this@FragmentPremium, 2))
            clThreePremium.setOnClickListener(PrefsContextHolder(this@FragmentPremium, 3))
            mbContinuePremium.setOnClickListener(PrefsContextHolder(this@FragmentPremium, 4))
            mbPolicyPremium.setOnClickListener(PrefsContextHolder(this@FragmentPremium, 5))
        }
    }

    // Plan index: 0 = weekly, 1 = monthly, 2 = yearly
    fun updatePlanSelection(plan: Int) {
        // Stored before the when, so selectedPlan keeps the argument even when it matches no
        // branch.
        selectedPlan = plan
        
        // Each branch sets all three backgrounds and icons, so switching, for example, from 1 to 2
        // resets card two and highlights card three, leaving only one card marked. Any other value
        // falls through to an empty footer and leaves the cards as they were.
        val footerText = when (selectedPlan) {
            0 -> {
                binding.clOnePremium.setBackgroundResource(R.drawable.bg_png_premium_selected)
                binding.clTwoPremium.setBackgroundResource(R.drawable.bg_shape_premium_un_selected)
                binding.clThreePremium.setBackgroundResource(R.drawable.bg_shape_premium_un_selected)
                binding.sivSelectionOnePremium.setImageResource(R.drawable.ic_svg_premium_selected)
                binding.sivSelectionTwoPremium.setImageResource(R.drawable.ic_svg_premium_un_selected)
                binding.sivSelectionThreePremium.setImageResource(R.drawable.ic_svg_premium_un_selected)
                // With weeklyCount 3, the trial string is formatted with 3 and weeklyPrice; with
                // 0, only the price is used.
                if (weeklyCount > 0)
                    getString(R.string.premium_footer_text_weekly_with_trail, weeklyCount, weeklyPrice)
                else
                    getString(R.string.premium_footer_text_weekly, weeklyPrice)
            }

            1 -> {
                binding.clOnePremium.setBackgroundResource(R.drawable.bg_shape_premium_un_selected)
                binding.clTwoPremium.setBackgroundResource(R.drawable.bg_png_premium_selected)
                binding.clThreePremium.setBackgroundResource(R.drawable.bg_shape_premium_un_selected)
                binding.sivSelectionOnePremium.setImageResource(R.drawable.ic_svg_premium_un_selected)
                binding.sivSelectionTwoPremium.setImageResource(R.drawable.ic_svg_premium_selected)
                binding.sivSelectionThreePremium.setImageResource(R.drawable.ic_svg_premium_un_selected)
                if (monthlyCount > 0)
                    getString(R.string.premium_footer_text_monthly_with_trail, monthlyCount, monthlyPrice)
                else
                    getString(R.string.premium_footer_text_monthly, monthlyPrice)
            }

            2 -> {
                binding.clOnePremium.setBackgroundResource(R.drawable.bg_shape_premium_un_selected)
                binding.clTwoPremium.setBackgroundResource(R.drawable.bg_shape_premium_un_selected)
                binding.clThreePremium.setBackgroundResource(R.drawable.bg_png_premium_selected)
                binding.sivSelectionOnePremium.setImageResource(R.drawable.ic_svg_premium_un_selected)
                binding.sivSelectionTwoPremium.setImageResource(R.drawable.ic_svg_premium_un_selected)
                binding.sivSelectionThreePremium.setImageResource(R.drawable.ic_svg_premium_selected)
                if (yearlyCount > 0)
                    getString(R.string.premium_footer_text_yearly_with_trail, yearlyCount, yearlyPrice)
                else
                    getString(R.string.premium_footer_text_yearly, yearlyPrice)
            }

            else -> ""
        }
        
        // The footer is replaced on every call, including the empty case.
        binding.mtvFooterPremium.text = footerText
    }
    
    /**
     * This runs when the fragment is destroyed, not just its view, so the flag stays true while
     * the fragment sits on the back stack without a view.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Undoes the flag set in setupViews.
        activityState().screenState().isPremiumShown = false
    }
}
