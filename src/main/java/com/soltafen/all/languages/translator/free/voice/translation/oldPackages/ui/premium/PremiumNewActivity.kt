/*
 * Runs a paywall that offers two plans, monthly and yearly, with yearly selected at start. When
 * billing data loads, it searches the loaded plan groups for the gold monthly and gold yearly
 * plans and stores them both on the binding and in fields. The purchase button starts the billing
 * flow for whichever item the monthlySelected field points to. Two delayed steps run after
 * opening: the scroll view is auto-scrolled after the 1000 delay, and the cancel button appears
 * after the 2000 delay. The monthlySelected field and the binding flag of the same name are set
 * together, because the layout reads the binding and updateSelection and the purchase click read
 * the field.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium

import androidx.databinding.ViewDataBinding
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import callbacks.PurchaseCallback
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.ActivityPremiumNewBase
import extensions.bind
import handlers.DialogClickHandler
import handlers.ScrollRunnable
import observers.LiveDataObserver
import utils.logException

class PremiumNewActivity : BaseActivity<ViewDataBinding>(R.layout.activity_premium_new) {

    /**
     * A value of false means yearly is chosen.
     */
    private var monthlySelected = false

    /**
     * Both stay null until a load finds both plans, and until then the purchase click does
     * nothing. They are not cleared when a later load fails to find the plans.
     */
    private var monthlyItem: PremiumChildItem? = null
    private var yearlyItem: PremiumChildItem? = null

    /**
     * Loaded once in onCreate before any click handler can run, and swapped between the two plan
     * buttons by updateSelection.
     */
    private var selectedBackground: Drawable? = null
    private var unselectedBackground: Drawable? = null

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryVariantLight)


        unselectedBackground = ContextCompat.getDrawable(this, R.drawable.bg_pr_unselected)
        selectedBackground = ContextCompat.getDrawable(this, R.drawable.bg_pr_selected)

        val binding = binding() as ActivityPremiumNewBase
        binding.apply {
            loading = false
            empty = false
            // Inside apply this refers to the binding's monthlySelected property, because the
            // binding receiver takes precedence over the activity field of the same name.
            monthlySelected = false
            termsText.movementMethod = ScrollingMovementMethod()
        }

        // Exceptions are swallowed so that the delayed step cannot crash the screen.
        runDelayed(1000) {
            try {
                binding.scrollView.post(ScrollRunnable(binding))
            } catch (_: Exception) {
            }
        }

        // The cancel button only appears after this delay, so it cannot be used straight away.
        runDelayed(2000) {
            try {
                binding.btnCancel.visibility = View.VISIBLE
            } catch (_: Exception) {
            }
        }


        if (appComponent().userPrefs().isPremium()) {
            DialogHelper.show(this, DialogClickHandler(this, 1))
        }

        (binding() as ActivityPremiumNewBase).btnYearly.bind {
            try {
                (binding() as ActivityPremiumNewBase).monthlySelected = false
                // Sets the field only after the binding flag, so updateSelection and a later
                // purchase click see the same choice the layout shows.
                monthlySelected = false
                updateSelection()
            } catch (_: Exception) {
            }
        }

        (binding() as ActivityPremiumNewBase).btnMonthly.bind {
            try {
                (binding() as ActivityPremiumNewBase).monthlySelected = true
                monthlySelected = true
                updateSelection()
            } catch (_: Exception) {
            }
        }

        (binding() as ActivityPremiumNewBase).btnMorePlans.bind {
            // Opens the full plan list screen on top of this one, which stays on the back stack.
            startActivity(Intent(this, PremiumActivity::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
        }

        (binding() as ActivityPremiumNewBase).btnPurchase.bind {
            // Premium status is checked again at click time, so a user who is already premium gets
            // the dialog instead of starting a second purchase.
            if (appComponent().userPrefs().isPremium()) {
                DialogHelper.show(this, DialogClickHandler(this, 1))
            } else {
                if (monthlySelected) {
                    // If the plans have not loaded or were not found, the item is null and the
                    // click does nothing.
                    monthlyItem?.let { launchPurchase(it) }
                } else {
                    yearlyItem?.let { launchPurchase(it) }
                }
            }
        }

        (binding() as ActivityPremiumNewBase).btnCancel.bind {
            finish()
        }


        appComponent().billingRepository().purchases.observe(
            this,
            LiveDataObserver(6) { list ->
                Log.d("BillingTAG", "Billing: initObservers: $list")
                try {
                    appComponent().subscriptionHandler().load(
                        this,
                        list!!,
                        appComponent().userPrefs().subscriptionConfig()
                    ) {
                        try {
                            // This is null unless both gold plans exist somewhere in the loaded
                            // groups.
                            val planItems = findPlanItems(it)

                            (binding() as ActivityPremiumNewBase).apply {
                                loading = true
                                empty = it.isEmpty()
                                // Both pair members are non-null here, because findPlanItems only
                                // builds the pair when it has found both plans.
                                planItems?.let { plans ->
                                    monthlyPlan = plans.first
                                    yearlyPlan = plans.second
                                    monthlyItem = plans.first
                                    yearlyItem = plans.second
                                } ?: let {
                                    // If either plan is missing, the screen shows as empty even
                                    // when other plans were loaded.
                                    empty = true
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }
                } catch (e: Exception) {
                    logException("initObserverTAG", e)
                }
            }
        )
    }

    /**
     * For example, when monthlySelected is true the monthly button gets the selected background
     * and the yearly button gets the unselected one, and the reverse happens when it is false.
     */
    private fun updateSelection() {
        (binding() as ActivityPremiumNewBase).btnYearly.background =
            if (monthlySelected) unselectedBackground else selectedBackground
        (binding() as ActivityPremiumNewBase).btnMonthly.background =
            if (monthlySelected) selectedBackground else unselectedBackground
    }

    // Returns the gold monthly and yearly plans, or null unless both are found.
    private fun findPlanItems(list: List<PremiumParentItem>): Pair<PremiumChildItem?, PremiumChildItem?>? {
        // The first match for each plan wins, because the null checks skip later duplicates. For
        // groups A (yearly) and B (monthly, yearly), yearly comes from A, monthly comes from B,
        // and B's yearly is ignored.
        var monthly: PremiumChildItem? = null
        var yearly: PremiumChildItem? = null
        for (parent in list) {
            for (child in parent.childList) {
                if (monthly == null && child.subProductId == "app_product_gold" &&
                    child.subPlanId == "app-plan-monthly"
                ) monthly = child
                if (yearly == null && child.subProductId == "app_product_gold" &&
                    child.subPlanId == "app-plan-yearly"
                ) yearly = child
                // This break only leaves the child loop, so the same check after it stops the
                // outer loop as well.
                if (monthly != null && yearly != null) break
            }
            if (monthly != null && yearly != null) break
        }
        return if (monthly != null && yearly != null) monthly to yearly else null
    }

    /**
     * Logs the chosen IDs and price, then asks the billing repository to start the purchase for
     * that product and plan.
     */
    private fun launchPurchase(item: PremiumChildItem) {
        val subProductId = item.subProductId
        val subPlanId = item.subPlanId
        val priceAndPeriod = item.price
        val type = " subProductId: $subProductId, subPlanId: $subPlanId, priceAndPeriod: $priceAndPeriod"
        Log.d("BillingTAG", type)

        with(appComponent()) {
            // Inside with, the bare this passed to PurchaseCallback is the app component, while
            // the activity is passed by its qualified this.
            billingRepository().purchase(
                activity = this@PremiumNewActivity,
                subProductId = item.subProductId,
                subPlanId = item.subPlanId,
                billingResultCallback = PurchaseCallback(item, this, this@PremiumNewActivity, 5)
            )
        }
    }
}
