/*
 * Shows subscription offers during the entrance flow. initViews prepares the views and button
 * handlers, then observes the billing manager's product list and passes it to the subscription
 * handler, which returns plan groups. findDefaultItems picks one monthly and one yearly plan from
 * those groups and keeps them in fields so the purchase button can start billing for the selected
 * one. isMonthlySelected is the shared selection state: the plan buttons write it, and
 * updateBackgrounds and the purchase button read it. The remaining buttons hand control to the
 * host activity.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.EntranceActivityOld
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.PremiumActivity

import databinding.EntranceSubscriptionBinding

import clicks.bindClick

import utils.logError
import utils.logEvent

class FragmentEntranceSubscription : BaseFragment<EntranceSubscriptionBinding>(R.layout.fragment_entrance_subscription) {

    /**
     * Filled only when the product observer finds default plans; until then the purchase button
     * does nothing.
     */
    private var monthlyItem: PremiumChildItem? = null
    private var yearlyItem: PremiumChildItem? = null

    /**
     * False means the yearly plan is selected, which matches the binding's initial monthlySelected
     * value.
     */
    private var isMonthlySelected = false
    private var unselectedBackground: Drawable? = null
    private var selectedBackground: Drawable? = null

    /**
     * Overridden with an empty body, so this fragment takes no action on back press.
     */
    override fun onBackPress() {}

    override fun initViews() {
        // Both drawables are loaded once here, and updateBackgrounds only swaps them, so it relies
        // on initViews having run first.
        unselectedBackground = ContextCompat.getDrawable(requireContext(), R.drawable.bg_pr_unselected)
        selectedBackground = ContextCompat.getDrawable(requireContext(), R.drawable.bg_pr_selected)

        binding.apply {
            // Starts in the loading state with yearly selected; the product observer later sets
            // isLoaded and noPlans.
            isLoaded = false
            noPlans = false
            monthlySelected = false
            descriptionText.movementMethod = ScrollingMovementMethod()
            // The isAdded check and the catch cover the fragment being detached before the delayed
            // block runs. post queues the scroll on the view so it happens after pending layout.
            runDelayed(1000) {
                try {
                    if (isAdded) {
                        scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
                    }
                } catch (_: Exception) {

                }
            }
            // The cancel button only appears after two seconds.
            runDelayed(2000) {
                try {
                    if (isAdded) {
                        btnCancel.isVisible = true
                    }
                } catch (_: Exception) {

                }
            }

            btnYearly.bindClick {
                try {
                    // Two values are set: the field decides which plan is bought, and the binding
                    // variable drives the layout.
                    isMonthlySelected = false
                    binding.monthlySelected = false
                    updateBackgrounds()
                } catch (_: Exception) {

                }
            }

            btnMonthly.bindClick {
                try {
                    isMonthlySelected = true
                    binding.monthlySelected = true
                    updateBackgrounds()
                } catch (_: Exception) {

                }
            }

            // The cast assumes the host is EntranceActivityOld; any other host throws
            // ClassCastException. Calling finish removes the entrance activity from the back stack
            // before the premium screen shows.
            btnMorePlans.bindClick {
                (activity as EntranceActivityOld).apply {
                    Intent(this, PremiumActivity::class.java).also { intent ->
                        intent.putExtra("app_feature_open", "from_splash")
                        startActivity(intent)
                        finish()
                        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                    }
                }
            }

            // If the selected plan has not been found yet, the tap is ignored.
            btnPurchase.bindClick {
                if (isMonthlySelected) {
                    monthlyItem?.let { startPurchase(it) }
                } else {
                    yearlyItem?.let { startPurchase(it) }
                }
            }

            // Home, continue and cancel all open the same home feature.
            btnHome.bindClick {
                (activity as EntranceActivityOld).apply {
                    openFeature(SplashFeature.HOME)
                }
            }

            btnContinue.bindClick {
                (activity as EntranceActivityOld).apply {
                    openFeature(SplashFeature.HOME)
                }
            }

            btnCancel.bindClick {
                (activity as EntranceActivityOld).apply {
                    openFeature(SplashFeature.HOME)
                }
            }
        }

        // The fragment is the lifecycle owner, and each new product emission runs the handler
        // again, which may replace the chosen plans.
        appComponent().billingManager().productsLiveData.observe(this, { categories ->
            Log.d("BillingTAG", "Billing: initObservers: $categories")
            try {
                appComponent().subscriptionHandler()
                    .handle(context, categories, appComponent().preferences().region,
                        doOnSuccess = { items ->
                            if (isAdded) {
                                try {
                                    val defaultItem = findDefaultItems(items)
                                    binding.apply {
                                        isLoaded = true
                                        noPlans = items.isEmpty()
                                        // For example, if items is not empty but has no gold
                                        // monthly plan, findDefaultItems returns null, so noPlans
                                        // still becomes true.
                                        if (defaultItem != null) {
                                            monthlyPlan = defaultItem.first
                                            yearlyPlan = defaultItem.second
                                            monthlyItem = defaultItem.first
                                            yearlyItem = defaultItem.second
                                        } else noPlans = true
                                    }
                                } catch (_: Exception) {

                                }
                            }
                        }
                    )

            } catch (e: Exception) {
                logError("initObserverTAG", e)
            }
        })

        appComponent().apply {
            // Logs which splash variant is shown, but only when the flag is enabled and the user
            // is not premium. The preference defaults to true, so an unset key logs premium_ft.
            if (featureFlags().isEnabled && !preferences().isPremium) {
                if (preferences().prefs.getBoolean("exp_ft_st_splash", true)) {
                    logEvent("premium_ft")
                } else {
                    logEvent("premium_st")
                }
            }
        }
    }

    private fun updateBackgrounds() {
        // The two buttons always get opposite backgrounds.
        binding.btnYearly.background = if (isMonthlySelected) unselectedBackground else selectedBackground
        binding.btnMonthly.background = if (isMonthlySelected) selectedBackground else unselectedBackground
    }

    // Returns the bronze monthly and silver yearly plans, but only once the gold monthly plan has been found as well.
    private fun findDefaultItems(items: List<PremiumParentItem>): Pair<PremiumChildItem, PremiumChildItem>? {
        var monthlyItem: PremiumChildItem? = null
        var yearlyItem: PremiumChildItem? = null
        var goldItem: PremiumChildItem? = null

        // Walks every child of every group in order. Monthly and yearly keep their first match,
        // and gold keeps its last match. If bronze monthly and silver yearly sit in the first
        // group and gold monthly in the second, the method returns right after reaching gold.
        for (item in items) {
            for (premiumItem in item.childList) {
                if (premiumItem.subProductId == "app_product_gold" &&
                    premiumItem.subPlanId == "app-plan-monthly"
                ) {
                    goldItem = premiumItem
                }
                if (monthlyItem == null &&
                    premiumItem.subProductId == "app_product_bronze" &&
                    premiumItem.subPlanId == "app-plan-monthly"
                ) {
                    monthlyItem = premiumItem
                }
                if (yearlyItem == null &&
                    premiumItem.subProductId == "app_product_silver" &&
                    premiumItem.subPlanId == "app-plan-yearly"
                ) {
                    yearlyItem = premiumItem
                }

                if (monthlyItem != null && yearlyItem != null && goldItem != null) {
                    return Pair(monthlyItem, yearlyItem)
                }
            }
        }
        // Reached when any of the three plans is missing, including when items is empty.
        return null
    }

    private fun startPurchase(item: PremiumChildItem) {
        val productId = item.subProductId
        val planId = item.subPlanId
        val priceAndPeriod = item.price

        Log.d("BillingTAG", " subProductId: $productId, subPlanId: $planId, priceAndPeriod: $priceAndPeriod")

        appComponent().apply {
            // The lambda passed to purchase marks the user premium and stores the product and plan
            // ids in preferences.
            billingManager().purchase(
                activity,
                item.subProductId,
                item.subPlanId
            ) {
                preferences().apply {
                    isPremium = true
                    subProductId = item.subProductId
                    subPlanId = item.subPlanId
                }
            }
        }
    }
}
