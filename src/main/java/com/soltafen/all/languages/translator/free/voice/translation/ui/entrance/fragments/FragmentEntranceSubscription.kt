/*
 * Shows a subscription offer during the entrance flow and lets the user buy one of two plans. The
 * billing helper's product LiveData feeds a callback that passes the product list to the helper
 * view model; once loading finishes, selectPlans picks a bronze monthly, a silver yearly and a
 * gold monthly plan. The chosen plans are stored in both the fragment fields and the data binding,
 * and isMonthlySelected, set by the monthly and yearly buttons, decides which plan btnPurchase
 * sends to the billing purchase flow. The companion's extension functions read and write these
 * instance fields and use binding!!, so they only work while the view binding exists.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.fragments

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.work.z_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.PremiumParentItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.EntranceActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.premium.PremiumActivity
import extensions.ViewClickUtils
import callbacks.AdsRunnable
import callbacks.GoldDialogListener
import databinding.FragmentEntranceSubscriptionBinding

/**
 * Expects to be hosted by EntranceActivity, because several click handlers cast activity to that
 * type and would throw ClassCastException under any other host.
 */
class FragmentEntranceSubscription : BaseFragment<FragmentEntranceSubscriptionBinding>(R.layout.fragment_entrance_subscription){




    companion object {
        val DEFAULT_VALUE = 0
        /**
         * Passes the hosting activity, the item's product id and its plan id to startPurchaseFlow;
         * the price is only logged.
         */
        fun FragmentEntranceSubscription.launchPurchase(subsItem: PremiumChildItem) {
            val skuId = subsItem.subProductId
            val purchaseToken = subsItem.subPlanId
            val priceAndPeriod = subsItem.price
            Log.d(
                "BillingTAG",
                " subProductId: $skuId, subPlanId: $purchaseToken, priceAndPeriod: $priceAndPeriod"
            )

            diComponent.billingHelper.startPurchaseFlow(
                activity,
                subsItem.subProductId,
                subsItem.subPlanId,
                {
                })
        }

        /**
         * Walks every child of every parent in list order, keeping the first bronze monthly and
         * first silver yearly matches, while each gold monthly match replaces the previous one.
         * For example, with bronze in the first parent, silver in the second and gold in the
         * third, it returns at the gold child with (bronze, silver). If any of the three is never
         * found it returns null and leaves goldItem unchanged.
         */
        fun FragmentEntranceSubscription.selectPlans(premiumParentItems: List<PremiumParentItem>): Pair<PremiumChildItem?, PremiumChildItem?>? {
            var monthlyPremiumChildItem: PremiumChildItem? = null
            var yearlyPremiumChildItem: PremiumChildItem? = null
            var goldenPremiumChildItem: PremiumChildItem? = null

            for (parentItem in premiumParentItems) {
                for (childItem in parentItem.childList) {

                    if (childItem.subProductId == "app_product_gold" &&
                        childItem.subPlanId == "app-plan-monthly"
                    ) {
                        goldenPremiumChildItem = childItem
                    }
                    if (monthlyPremiumChildItem == null && childItem.subProductId == "app_product_bronze" &&
                        childItem.subPlanId == "app-plan-monthly"
                    ) {
                        monthlyPremiumChildItem = childItem

                    }



                    if (yearlyPremiumChildItem == null && childItem.subProductId == "app_product_silver" &&
                        childItem.subPlanId == "app-plan-yearly"
                    ) {
                        yearlyPremiumChildItem = childItem


                    }

                    // The check runs after each child, so the scan stops at the child that
                    // completes the set, and goldItem is only written on a successful match.
                    if (monthlyPremiumChildItem != null && yearlyPremiumChildItem != null && goldenPremiumChildItem != null) {
                        goldItem = goldenPremiumChildItem!!
                        return Pair(monthlyPremiumChildItem, yearlyPremiumChildItem)
                    }

                }
            }


            return null
        }

        /**
         * Keeps the two buttons in opposite states: when monthly is selected, btnMonthly gets
         * bg_pr_selected and btnYearly gets bg_pr_unselected, and the other way round when yearly
         * is selected.
         */
        fun FragmentEntranceSubscription.updateBackgrounds() {
            binding!!.btnYearly.setBackground(null)
            val newBackgroundResource = if (isMonthlySelected) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_pr_unselected
                )
            } else {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_pr_selected
                )
            }
            binding!!.btnYearly.setBackground(newBackgroundResource)
            binding!!.btnMonthly.setBackground(null)
            val newBackgroundResource2 = if (isMonthlySelected) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_pr_selected
                )
            } else {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_pr_unselected
                )
            }
            binding!!.btnMonthly.setBackground(newBackgroundResource2)


        }
    }

    /**
     * Filled only by the products callback, so before selectPlans succeeds a purchase click does
     * nothing.
     */
    var monthlyItem: PremiumChildItem? = null
    var yearlyItem: PremiumChildItem? = null
    var goldItem: PremiumChildItem? = null
    /**
     * Starts false to match setIsMonthly(false) in setupOnce, so yearly is the preselected plan.
     */
    var isMonthlySelected = false

    override fun setupOnce() {

        val viewBinding = binding!!
        // Starts the layout as not loaded, not empty and on yearly, until the products callback
        // changes these flags.
        viewBinding.setIsLoaded(false)
        viewBinding.setIsEmpty(false)
        viewBinding.setIsMonthly(false)

        val movementMethod = ScrollingMovementMethod()
        viewBinding.tvScrollable.setMovementMethod(movementMethod);
        //showing ads after 1 second
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // The fragment may be detached during the one-second delay, so the ad runnable is
                // posted only while it is still added.
                if (isAdded) {
                    viewBinding.adContainer.post(AdsRunnable(viewBinding, 2))
                }
            } catch (exp: Exception) {
            }
        }, 1000)
        // The cancel button is visible only when c_2.A equals 2; in every other case it is hidden.
        if(com.bumptech.glide.c_2.A == 2){
            viewBinding.btnCancel.setVisibility(View.VISIBLE)

        }else{
            viewBinding.btnCancel.setVisibility(View.GONE)

        }

        ViewClickUtils.setOnClick(binding!!.btnYearly) {
            try {
                binding!!.setIsMonthly(false)

                isMonthlySelected = false
                updateBackgrounds()
            } catch (ce: Exception) {

            }
        }
        ViewClickUtils.setOnClick(binding!!.btnMonthly) {
            try {
                binding!!.setIsMonthly(true)

                isMonthlySelected = true
                updateBackgrounds()
            } catch (ce: Exception) {

            }
        }
        // Starts PremiumActivity with extra "app_feature_open" set to "from_splash", finishes the
        // entrance activity and then applies the slide transition.
        ViewClickUtils.setOnClick(binding!!.btnMorePlans) {

            (activity as EntranceActivity).apply {

                Intent(this, PremiumActivity::class.java).putExtra(
                    "app_feature_open",
                    "from_splash"
                ).apply {
                    startActivity(this)
                }.also {
                    finish()
                }

                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            }
        }


        // Buys whichever plan matches the current selection; if that plan has not been loaded yet,
        // the click has no effect.
        ViewClickUtils.setOnClick(binding!!.btnPurchase) {

            if (isMonthlySelected) {
                monthlyItem?.let {
                    launchPurchase(it)
                }
            } else {
                yearlyItem?.let {
                    launchPurchase(it)
                }
            }
        }
        ViewClickUtils.setOnClick(binding!!.btnHome) {
            (activity as EntranceActivity).launchFeature(SplashFeature.HOME)
        }
        ViewClickUtils.setOnClick(binding!!.btnContinue) {
            (activity as EntranceActivity).launchFeature(SplashFeature.HOME)
        }
        // goldItem is set only after a successful selectPlans, so until then this button sends the
        // user home instead of showing the gold plan dialog.
        ViewClickUtils.setOnClick(binding!!.btnCancel) {
            goldItem?.let {
                DialogHelper.showGoldPlanDialog(
                    activity,
                    it,
                    GoldDialogListener(this),
                )
            } ?: run {
                (activity as EntranceActivity).launchFeature(SplashFeature.HOME)
            }

        }






        // Runs on every LiveData emission, so a new product list reloads the premium items with
        // the stored country code and repeats the plan selection.
        val callbackObserver: (List<PremiumParentItem>) -> Unit = {
            Log.d(
                "BillingTAG",
                "Billing: initObservers: " + it
            )
            try {

                DEFAULT_VALUE

                diComponent.helperViewModel.loadPremiumItems(
                    context = context,
                    premiumItemList = it,
                    currentCountryCode = diComponent.preferences.countryCode,
                    {
                        // The load callback can arrive after the fragment has detached, so the
                        // binding is touched only while the fragment is still added.
                        if (isAdded) {
                            try {

                                // Runs selectPlans on the list that is in scope as it inside this
                                // callback.
                                val selectedPlans = selectPlans(it)

                                binding!!.setIsLoaded(true)
                                // The empty flag first follows whether the list is empty, but it
                                // is forced true below when the full set of three plans is not
                                // found. This means a non-empty list that is missing one plan
                                // still shows the empty state.
                                binding!!.setIsEmpty(it.isEmpty())

                                if (selectedPlans != null) {
                                    binding!!.monthlyItem = selectedPlans.first
                                    binding!!.yearlyItem = selectedPlans.second
                                    monthlyItem = selectedPlans.first
                                    yearlyItem = selectedPlans.second

                                } else {
                                    binding!!.setIsEmpty(true)
                                }
                            } catch (_: Exception) {
                            }
                        }
                    })
            } catch (e: Exception) {
                z_2.k(
                    "initObserverTAG",
                    e
                )
            }
        }
        // Uses the fragment as the lifecycle owner, so updates are delivered only while it is
        // active. It is registered once, in setupOnce.
        diComponent.billingHelper.productsLiveData.observe(this,callbackObserver )
    }

    override fun onViewReady() {

    }


}
