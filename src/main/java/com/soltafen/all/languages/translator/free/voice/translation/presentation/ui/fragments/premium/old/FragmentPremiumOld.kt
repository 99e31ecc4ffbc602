/*
 * Shows a premium paywall with three plan cards, where selecting one highlights that card and
 * rewrites the footer with its price text. Selection state, the three prices and trialDays live in
 * fields, and updatePlanSelection reads them only when it runs, so the footer shows whatever
 * values they held at that moment. setupListeners applies the current selection, schedules a
 * delayed scroll of the container and attaches one shared click-listener class to six views, told
 * apart by an index. While the fragment exists, the app-level isPremiumScreenOpen flag is true
 * from setupListeners until onDestroy, and purchase state changes are observed for as long as the
 * view lives.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.old

import a2.ScrollRunnable
import a9.Scheduler
import ah.BaseFragment
import ai.ObserverAdapter
import b8.PlanSelectionHandler
import com.soltafen.all.languages.translator.free.voice.translation.R
import dj.OwnerProvider
import ek.StateCallback
import lh.FragmentPremiumOldBinding
import mj.PremiumOldClickListener
import mj.PremiumViewModel
import x1.ViewModelDelegate

class FragmentPremiumOld :
    BaseFragment<FragmentPremiumOldBinding>(FragmentPremiumOldBinding::inflate) {

    val viewModel: PremiumViewModel by ViewModelDelegate(PremiumViewModel::class, OwnerProvider(this, 11))

    // ========= Plan selection =========
    var selectedPlan = 2
    /**
     * The prices start empty, so a footer built before they are filled shows an empty price; the
     * footer only changes when updatePlanSelection runs again.
     */
    var weeklyPrice: String = ""
    var monthlyPrice: String = ""
    var yearlyPrice: String = ""
    /**
     * Only the third plan's footer reads this: above zero it picks the trial wording, while zero
     * or a negative value picks the plain yearly wording.
     */
    var trialDays = 0

    val plansListener = PlanSelectionHandler(17, this)

    /**
     * The observer is registered against viewLifecycleOwner, so purchase-state updates reach the
     * callback only while the fragment's view is alive.
     */
    override fun observeState() {
        appComponent()
            .subscriptionViewModel()
            .purchaseState
            .observe(
                viewLifecycleOwner,
                ObserverAdapter(StateCallback(11, this), 7)
            )
    }

    override fun setupListeners() {
        // Applying the stored index first makes the cards and footer agree with selectedPlan
        // before any click; on first display that index is 2, the third card.
        updatePlanSelection(selectedPlan)

        // This is cleared only in onDestroy, not when the view is destroyed, so it stays true
        // while the fragment exists without a view.
        appComponent().appState().isPremiumScreenOpen =
            true

        // Scroll the plan container after a short delay
        Scheduler.runDelayed(1000L, ScrollRunnable(6, bindingHolder.nsvContainerPremium))

        // All six views share PremiumOldClickListener, and the second argument, from 0 to 5, is
        // what tells them apart.
        bindingHolder
            .mbCrossPremium
            .setOnClickListener(PremiumOldClickListener(this, 0))

        bindingHolder
            .clOnePremium
            .setOnClickListener(PremiumOldClickListener(this, 1))

        bindingHolder
            .clTwoPremium
            .setOnClickListener(PremiumOldClickListener(this, 2))

        bindingHolder
            .clThreePremium
            .setOnClickListener(PremiumOldClickListener(this, 3))

        bindingHolder
            .mbContinuePremium
            .setOnClickListener(PremiumOldClickListener(this, 4))

        bindingHolder
            .mbPolicyPremium
            .setOnClickListener(PremiumOldClickListener(this, 5))
    }

    /**
     * Every branch sets all three backgrounds and all three check icons, not just the new one, so
     * exactly one card looks selected whatever was selected before. For example, index 1 gives the
     * second card the selected background and icon, resets the other two, and formats the monthly
     * footer with monthlyPrice.
     */
    fun updatePlanSelection(
        index: Int
    ) {
        // The index is stored before the range check, so an index outside 0 to 2 is still kept as
        // the selection.
        selectedPlan = index

        val text =
            when (index) {
                0 -> {
                    bindingHolder
                        .clOnePremium
                        .setBackgroundResource(
                            R.drawable.bg_png_premium_selected
                        )

                    bindingHolder
                        .clTwoPremium
                        .setBackgroundResource(
                            R.drawable.bg_shape_premium_un_selected
                        )

                    bindingHolder
                        .clThreePremium
                        .setBackgroundResource(
                            R.drawable.bg_shape_premium_un_selected
                        )

                    bindingHolder
                        .sivSelectionOnePremium
                        .setImageResource(R.drawable.ic_svg_premium_selected)

                    bindingHolder
                        .sivSelectionTwoPremium
                        .setImageResource(R.drawable.ic_svg_premium_un_selected)

                    bindingHolder
                        .sivSelectionThreePremium
                        .setImageResource(R.drawable.ic_svg_premium_un_selected)

                    getString(R.string.premium_footer_text_weekly, weeklyPrice)
                }

                1 -> {
                    bindingHolder
                        .clOnePremium
                        .setBackgroundResource(
                            R.drawable.bg_shape_premium_un_selected
                        )

                    bindingHolder
                        .clTwoPremium
                        .setBackgroundResource(
                            R.drawable.bg_png_premium_selected
                        )

                    bindingHolder
                        .clThreePremium
                        .setBackgroundResource(
                            R.drawable.bg_shape_premium_un_selected
                        )

                    bindingHolder
                        .sivSelectionOnePremium
                        .setImageResource(R.drawable.ic_svg_premium_un_selected)

                    bindingHolder
                        .sivSelectionTwoPremium
                        .setImageResource(R.drawable.ic_svg_premium_selected)

                    bindingHolder
                        .sivSelectionThreePremium
                        .setImageResource(R.drawable.ic_svg_premium_un_selected)

                    getString(
                        R.string.premium_footer_text_monthly,
                        monthlyPrice
                    )
                }

                2 -> {
                    bindingHolder
                        .clOnePremium
                        .setBackgroundResource(
                            R.drawable.bg_shape_premium_un_selected
                        )

                    bindingHolder
                        .clTwoPremium
                        .setBackgroundResource(
                            R.drawable.bg_shape_premium_un_selected
                        )

                    bindingHolder
                        .clThreePremium
                        .setBackgroundResource(
                            R.drawable.bg_png_premium_selected
                        )

                    bindingHolder
                        .sivSelectionOnePremium
                        .setImageResource(R.drawable.ic_svg_premium_un_selected)

                    bindingHolder
                        .sivSelectionTwoPremium
                        .setImageResource(R.drawable.ic_svg_premium_un_selected)

                    bindingHolder
                        .sivSelectionThreePremium
                        .setImageResource(R.drawable.ic_svg_premium_selected)

                    // With trialDays = 7 this formats the trial string with 7 and yearlyPrice;
                    // with trialDays = 0 it formats the plain yearly string with yearlyPrice
                    // alone.
                    when {
                        trialDays > 0 ->
                            getString(
                                R.string.premium_footer_text_yearly_with_trail,
                                trialDays,
                                yearlyPrice
                            )

                        else ->
                            getString(
                                R.string.premium_footer_text_yearly,
                                yearlyPrice
                            )
                    }
                }

                else -> ""
            }

        // For an index outside 0 to 2 no backgrounds or icons change, but the footer is cleared to
        // an empty string.
        bindingHolder.mtvFooterPremium.text = text
    }

    /**
     * The flag is reset after super.onDestroy, so the app state reports no premium screen open
     * once this fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        appComponent().appState().isPremiumScreenOpen =
            false
    }
}
