/*
 * Turns a list of billing product entries into grouped subscription cards for a premium screen. An
 * extension suspend function on SubscriptionViewModel launches an IO coroutine. That coroutine
 * first works out which subscription a pro user already owns, then sorts each subs entry by
 * product id and plan id into one of seven caller-supplied child lists, choosing labels and button
 * text for each entry. Each non-empty child list then yields one parent card holding its children
 * and a bridge item copied from the selected child. The function joins the coroutine before
 * sorting the parents and passing them to the callback, so the callback runs in the caller's
 * context rather than on the IO dispatcher.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.viewmodel

import android.content.Context
import android.util.Log
import androidx.coordinatorlayout.widget.i_2
import com.belberen.billing.dataClasses.ProductType
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.PurchasedType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumBridgeCPItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import constants.ProductIds
import billing.ProductPurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All seven child lists and parentList belong to the caller and are appended to, never cleared, so
 * lists that already hold items keep them and can yield duplicate children or cards. context may
 * be null; every label then falls back to the hard-coded English string beside each getString
 * call. The same purchases list drives both the ownership scan and the card building.
 */
internal suspend fun SubscriptionViewModel.buildSubscriptionDetails(
    callback: (List<PremiumParentItem>) -> Unit,
    parentList: ArrayList<PremiumParentItem>,
    bronzeList: ArrayList<PremiumChildItem>,
    silverList: ArrayList<PremiumChildItem>,
    goldList: ArrayList<PremiumChildItem>,
    weeklyList: ArrayList<PremiumChildItem>,
    context: Context?,
    isProUser: Boolean,
    monthlyList: ArrayList<PremiumChildItem>,
    yearlyList: ArrayList<PremiumChildItem>,
    offerYearlyList: ArrayList<PremiumChildItem>,
    scope: CoroutineScope,
    purchases: List<ProductPurchase>
) {
    // Products are grouped by product id into child lists; every non-empty group becomes one parent card.
    val job = scope.launch(Dispatchers.IO + exceptionHandler) {
        // FRESH stays the value when the user isn't pro or when none of the three known
        // subscription ids is found; the final value is copied into every child and bridge item
        // built below.
        var purchasedType = PurchasedType.FRESH

        // For pro users, find out which subscription the user already owns
        if (isProUser) {
            // The loop does not break, so when several matching subs entries exist the last one in
            // list order decides purchasedType; for example, entries with appSubscription then
            // oldAppSubscription end as OLD_APP_SUBS.
            for (purchase in purchases) {
                // Only ProductType.subs entries count; any other product type is ignored here and
                // in the building loop.
                when(purchase.productType) {
                    ProductType.subs -> {
                        when (purchase.productId) {
                            // Each match overwrites the previous value, and ids other than these
                            // three leave purchasedType unchanged.
                            ProductIds.oldAppSubscription.left  -> purchasedType = PurchasedType.OLD_APP_SUBS
                            ProductIds.oldAiChatSubscription.left  -> purchasedType = PurchasedType.OLD_AI_CHAT_SUBS
                            ProductIds.appSubscription.left  -> purchasedType = PurchasedType.APP_SUBS
                        }
                    }
                    else -> {}
                }

            }
        }


        // Entries are appended in list order, so the order of children within each card follows
        // the order of purchases. Product ids and plan ids matched by no branch below are dropped
        // without producing any child.
        for (purchase in purchases) {
            when(purchase.productType) {
                ProductType.subs -> {
                    // The three tier products carry several plans and are split again by plan id;
                    // the four other ids map straight to one list each, whatever their plan id.
                    when (purchase.productId) {
                        "app_product_bronze" -> {
                            // Only the three plan ids below are kept for this tier; any other plan
                            // id under app_product_bronze is skipped.
                            when(purchase.planId) {
                                "app-plan-monthly" -> {
                                   // In this branch a pro user whose purchasedType is still FRESH
                                   // gets the same text as a non-pro user; only an identified
                                   // owned subscription switches the text to Upgrade Now.
                                   val text = if(isProUser.not() || purchasedType == PurchasedType.FRESH){
                                       // A free trial length of zero chooses Get Premium; any
                                       // other value, for example 7, chooses Start Free Trial.
                                       if (purchase.freeTrialDays == 0)
                                           context?.getString(R.string.get_premium) ?: "Get Premium"
                                       else
                                           context?.getString(R.string.start_free_trial) ?: "Start Free Trial"
                                    } else {
                                        "Upgrade Now"
                                    }
                                    // Arguments are product id, plan id, price, trial days, period
                                    // title, per-period label, the selected flag, button text and
                                    // the owner state; false leaves selection to the yearly plan
                                    // or to the fallback below.
                                    bronzeList.add(
                                        PremiumChildItem(
                                            purchase.productId,
                                            purchase.planId,
                                            purchase.price,
                                            purchase.freeTrialDays,
                                            context?.getString(R.string.monthly) ?: "Monthly",
                                            context?.getString(R.string.per_month) ?: "per month",
                                            false,
                                            text,
                                            purchasedType
                                        )
                                    )
                                }

                                "app-plan-3months" -> {
                                    // This test checks only isProUser, so any pro user, including
                                    // one whose purchasedType is FRESH, sees Upgrade Now on this
                                    // plan.
                                    val text = if(isProUser.not()){
                                        if (purchase.freeTrialDays == 0) context?.getString(R.string.get_premium) ?: "Get Premium" else context?.getString(
                                            R.string.start_free_trial
                                        ) ?: "Start Free Trial"
                                    } else "Upgrade Now"
                                    bronzeList.add(PremiumChildItem(purchase.productId, purchase.planId, purchase.price, purchase.freeTrialDays, context?.getString(R.string._3_months) ?: "3-Months", context?.getString(R.string.per_3months) ?: "per 3-month", false, text, purchasedType))
                                }

                                "app-plan-yearly" -> {
                                    // Yearly plan is shown pre-selected
                                    val text = if(isProUser.not()){
                                        if (purchase.freeTrialDays == 0) context?.getString(R.string.get_premium) ?: "Get Premium" else context?.getString(
                                            R.string.start_free_trial
                                        ) ?: "Start Free Trial"
                                    } else "Upgrade Now"
                                    // true marks this child as the card's selected plan, so when a
                                    // yearly entry exists it becomes the source of the bridge item
                                    // below.
                                    bronzeList.add(PremiumChildItem(purchase.productId, purchase.planId, purchase.price, purchase.freeTrialDays, context?.getString(R.string.yearly) ?: "Yearly", context?.getString(R.string.per_year) ?: "per year", true, text, purchasedType))
                                }
                            }
                        }
                        "app_product_silver" -> {
                            // Silver applies the rule of bronze's 3-month and yearly plans to all
                            // three of its plans: button text depends only on isProUser, and the
                            // yearly child is pre-selected.
                            when(purchase.planId){
                                "app-plan-monthly" -> {
                                    val text = if(isProUser.not()){
                                        if (purchase.freeTrialDays == 0) context?.getString(R.string.get_premium) ?: "Get Premium" else context?.getString(
                                            R.string.start_free_trial
                                        ) ?: "Start Free Trial"
                                    } else "Upgrade Now"
                                    silverList.add(PremiumChildItem(purchase.productId, purchase.planId, purchase.price, purchase.freeTrialDays, context?.getString(R.string.monthly) ?: "Monthly", context?.getString(R.string.per_month) ?: "per month", false, text, purchasedType))
                                }

                                "app-plan-3months" -> {
                                    val text = if(isProUser.not()){
                                        if (purchase.freeTrialDays == 0) context?.getString(R.string.get_premium) ?: "Get Premium" else context?.getString(
                                            R.string.start_free_trial
                                        ) ?: "Start Free Trial"
                                    } else "Upgrade Now"
                                    silverList.add(PremiumChildItem(purchase.productId, purchase.planId, purchase.price, purchase.freeTrialDays, context?.getString(R.string._3_months) ?: "3-Months", context?.getString(R.string.per_3months) ?: "per 3-month", false, text, purchasedType))
                                }


                                "app-plan-yearly" -> {
                                    val text = if(isProUser.not()){
                                        if (purchase.freeTrialDays == 0) context?.getString(R.string.get_premium) ?: "Get Premium" else context?.getString(
                                            R.string.start_free_trial
                                        ) ?: "Start Free Trial"
                                    } else "Upgrade Now"
                                    silverList.add(PremiumChildItem(purchase.productId, purchase.planId, purchase.price, purchase.freeTrialDays, context?.getString(R.string.yearly) ?: "Yearly", context?.getString(
                                        R.string.per_year) ?: "per year", true, text, purchasedType))
                                }
                            }

                        }
                    "app_sub_monthly" -> {
                      Log.d("NewBilling", "APP_SUB_MONTHLY: ")
                        // For this single-plan monthly product, a pro user with an identified
                        // subscription is offered Manage Subscription instead of Upgrade Now, and
                        // trial text is never chosen, whatever freeTrialDays holds.
                        val text = if(isProUser.not() || purchasedType == PurchasedType.FRESH){
                            context?.getString(R.string.get_premium) ?: "Get Premium"
                        } else {
                            context?.getString(R.string.manage_subscription) ?: "Manage Subscription"
                        }
                        // The plan id is copied through unchecked here rather than matched, unlike
                        // the tier products.
                        monthlyList.add(PremiumChildItem(purchase.productId, purchase.planId, purchase.price, purchase.freeTrialDays, context?.getString(R.string.monthly) ?: "Monthly", context?.getString(R.string.per_month) ?: "per month", false, text, purchasedType))
                    }
                    "app_sub_offer_yearly" -> {
                        Log.d("NewBilling", "APP_SUB_OFFER_YEARLY: ")
                            // The trial test applies here, but the text for an identified owner is
                            // the literal Manage Subscription, not the localized resource used by
                            // the monthly and yearly products.
                            val text = if(isProUser.not() || purchasedType == PurchasedType.FRESH){
                                if (purchase.freeTrialDays == 0) context?.getString(R.string.get_premium) ?: "Get Premium" else context?.getString(
                                    R.string.start_free_trial
                                ) ?: "Start Free Trial"
                            } else "Manage Subscription"
                            // selected is false, so unless the caller's list already held a
                            // selected child, the offer-yearly card falls back to its first entry.
                            offerYearlyList.add(PremiumChildItem(purchase.productId, purchase.planId, purchase.price, purchase.freeTrialDays, context?.getString(R.string.yearly) ?: "Yearly", context?.getString(
                                R.string.per_year) ?: "per year", false, text, purchasedType))
                    }
                    "app_sub_weekly" -> {
                        // Weekly, like monthly, never shows trial text; a pro user with an
                        // identified subscription gets the literal Manage Subscription.
                        val text = if(isProUser.not() || purchasedType == PurchasedType.FRESH){
                            context?.getString(R.string.get_premium) ?: "Get Premium"
                        } else {
                            "Manage Subscription"
                        }
                        weeklyList.add(PremiumChildItem(purchase.productId, purchase.planId, purchase.price, purchase.freeTrialDays, context?.getString(R.string.weekly) ?: "Weekly", context?.getString(
                            R.string.week) ?: "per week", false, text, purchasedType))
                    }
                    "app_sub_yearly" -> {
                        Log.d("NewBilling", "APP_SUB_YEARLY: ")
                        // Plain yearly combines the trial-length test with the localized Manage
                        // Subscription text for an identified owner.
                        val text = if(isProUser.not() || purchasedType == PurchasedType.FRESH){
                            if (purchase.freeTrialDays == 0) context?.getString(R.string.get_premium) ?: "Get Premium" else context?.getString(
                                R.string.start_free_trial
                            ) ?: "Start Free Trial"
                        } else {
                            context?.getString(R.string.manage_subscription) ?: "Manage Subscription"
                        }
                        // This yearly child is not pre-selected, unlike the tier yearly plans, so
                        // its card falls back to its first child.
                        yearlyList.add(PremiumChildItem(purchase.productId, purchase.planId, purchase.price, purchase.freeTrialDays, context?.getString(R.string.yearly) ?: "Yearly", context?.getString(
                            R.string.per_year) ?: "per year", false, text, purchasedType))
                    }
                        "app_product_gold" -> {
                            // Gold follows the rule of bronze's 3-month and yearly branches for
                            // all three plans, including monthly, whose text depends only on
                            // isProUser.
                            when (purchase.planId) {
                                "app-plan-monthly" -> {
                                    val text = if(isProUser.not()){
                                        if (purchase.freeTrialDays == 0) context?.getString(R.string.get_premium) ?: "Get Premium" else context?.getString(
                                            R.string.start_free_trial
                                        ) ?: "Start Free Trial"
                                    } else "Upgrade Now"
                                    goldList.add(PremiumChildItem(purchase.productId, purchase.planId, purchase.price, purchase.freeTrialDays, context?.getString(R.string.monthly) ?: "Monthly", context?.getString(R.string.per_month) ?: "per month", false, text, purchasedType))
                                }
                                "app-plan-3months" -> {
                                    val text = if(isProUser.not()){
                                        if (purchase.freeTrialDays == 0) context?.getString(R.string.get_premium) ?: "Get Premium" else context?.getString(
                                            R.string.start_free_trial
                                        ) ?: "Start Free Trial"
                                    } else "Upgrade Now"
                                    goldList.add(PremiumChildItem(purchase.productId, purchase.planId, purchase.price, purchase.freeTrialDays, context?.getString(R.string._3_months) ?: "3-Months", context?.getString(R.string.per_3months) ?: "per 3-month", false, text, purchasedType))
                                }
                                "app-plan-yearly" -> {
                                    // Yearly plan is shown pre-selected
                                    val text = if(isProUser.not()){
                                        if (purchase.freeTrialDays == 0) context?.getString(R.string.get_premium) ?: "Get Premium" else context?.getString(
                                            R.string.start_free_trial
                                        ) ?: "Start Free Trial"
                                    } else "Upgrade Now"
                                    // Gold's yearly child is flagged selected, so a gold card
                                    // built from monthly, 3-months and yearly entries summarises
                                    // the yearly plan.
                                    goldList.add(PremiumChildItem(purchase.productId, purchase.planId, purchase.price, purchase.freeTrialDays, context?.getString(R.string.yearly) ?: "Yearly", context?.getString(R.string.per_year) ?: "per year", true, text, purchasedType))
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        // Build one parent card per non-empty group; the selected child (or the first one) feeds the card.

        if(bronzeList.isNotEmpty()){
            // find picks the first child flagged selected. When none is flagged, first() is taken
            // and the next line flags that same object, so the bridge item and the child list
            // agree on the selection. Example: bronze children monthly, 3-months, yearly give the
            // yearly child.
            val selectedChildItem = bronzeList.find { it.selected } ?: bronzeList.first()
            // Use the first child as fallback selection in case none had selected=true
            if (bronzeList.none { it.selected }) bronzeList.first().selected = true
                // The bridge item copies price, trial days, per-period label and button text from
                // the selected child, so the card summary shows that plan. The last argument is
                // true only when the child's product id equals ProductIds.appSubscription.left.
                val bronzeItem = PremiumBridgeCPItem(selectedChildItem.subProductId, selectedChildItem.subPlanId, selectedChildItem.price, selectedChildItem.daysFreeTrials,
                    selectedChildItem.perPeriodTitle, selectedChildItem.purchaseBtnText, purchasedType, selectedChildItem.subProductId == ProductIds.appSubscription.left)
                // The parent takes its id from the selected child, a localized tier title with
                // English fallback, header and button drawables, the bridge item and the child
                // list.
                parentList.add(PremiumParentItem(selectedChildItem.subProductId,context?.getString(R.string.bronze) ?: "Bronze",R.drawable.bg_pr_bronze_header, R.drawable.bg_pr_bronze_btn,bronzeItem,bronzeList,selectedChildItem.subProductId == ProductIds.appSubscription.left))
        }
        // Parents are appended in the fixed order bronze, silver, gold, weekly, monthly, yearly,
        // offer yearly; the sort after the join decides the order the callback sees.
        if(silverList.isNotEmpty()){
            val selectedChildItem = silverList.find { it.selected } ?: silverList.first()
            if (silverList.none { it.selected }) silverList.first().selected = true
            val silverItem = PremiumBridgeCPItem(selectedChildItem.subProductId, selectedChildItem.subPlanId, selectedChildItem.price, selectedChildItem.daysFreeTrials,
                selectedChildItem.perPeriodTitle, selectedChildItem.purchaseBtnText, purchasedType, selectedChildItem.subProductId == ProductIds.appSubscription.left)
            parentList.add(PremiumParentItem(selectedChildItem.subProductId,context?.getString(R.string.silver) ?: "Silver",R.drawable.bg_pr_silver_header, R.drawable.bg_pr_silver_btn,silverItem,silverList,selectedChildItem.subProductId == ProductIds.appSubscription.left))
        }
        if(goldList.isNotEmpty()){
            val selectedChildItem = goldList.find { it.selected } ?: goldList.first()
            if (goldList.none { it.selected }) goldList.first().selected = true
            val goldItem = PremiumBridgeCPItem(selectedChildItem.subProductId, selectedChildItem.subPlanId, selectedChildItem.price, selectedChildItem.daysFreeTrials,
                selectedChildItem.perPeriodTitle, selectedChildItem.purchaseBtnText, purchasedType, selectedChildItem.subProductId == ProductIds.appSubscription.left)
            parentList.add(PremiumParentItem(selectedChildItem.subProductId,context?.getString(R.string.gold) ?: "Gold",R.drawable.bg_pr_gold_header, R.drawable.bg_pr_gold_btn,goldItem,goldList,selectedChildItem.subProductId == ProductIds.appSubscription.left))
        }
        if(weeklyList.isNotEmpty()){
            val selectedChildItem = weeklyList.find { it.selected } ?: weeklyList.first()
            if (weeklyList.none { it.selected }) weeklyList.first().selected = true
            val weeklyItem = PremiumBridgeCPItem(selectedChildItem.subProductId, selectedChildItem.subPlanId, selectedChildItem.price, selectedChildItem.daysFreeTrials,
                selectedChildItem.perPeriodTitle, selectedChildItem.purchaseBtnText, purchasedType, selectedChildItem.subProductId == ProductIds.appSubscription.left)
            // Weekly, monthly, yearly and offer-yearly cards reuse the gold header and button
            // drawables.
            parentList.add(PremiumParentItem(selectedChildItem.subProductId,context?.getString(R.string.weekly) ?: "Weekly",R.drawable.bg_pr_gold_header, R.drawable.bg_pr_gold_btn,weeklyItem,weeklyList,selectedChildItem.subProductId == ProductIds.appSubscription.left))
        }
        if(monthlyList.isNotEmpty()){
            val selectedChildItem = monthlyList.find { it.selected } ?: monthlyList.first()
            if (monthlyList.none { it.selected }) monthlyList.first().selected = true
            val monthlyItem = PremiumBridgeCPItem(selectedChildItem.subProductId, selectedChildItem.subPlanId, selectedChildItem.price, selectedChildItem.daysFreeTrials,
                selectedChildItem.perPeriodTitle, selectedChildItem.purchaseBtnText, purchasedType, selectedChildItem.subProductId == ProductIds.appSubscription.left)
            parentList.add(PremiumParentItem(selectedChildItem.subProductId,context?.getString(R.string.monthly) ?: "Monthly",R.drawable.bg_pr_gold_header, R.drawable.bg_pr_gold_btn,monthlyItem,monthlyList,selectedChildItem.subProductId == ProductIds.appSubscription.left))
        }
        // The yearly and offer-yearly blocks log their whole child lists under BillingTAG before
        // building the card.
        if(yearlyList.isNotEmpty()){
            Log.d("BillingTAG", "getSubscriptionDetails: $yearlyList")
            val selectedChildItem = yearlyList.find { it.selected } ?: yearlyList.first()
            // Use the first child as fallback selection in case none had selected=true
            if (yearlyList.none { it.selected }) yearlyList.first().selected = true

            val yearlyItem = PremiumBridgeCPItem(selectedChildItem.subProductId, selectedChildItem.subPlanId, selectedChildItem.price, selectedChildItem.daysFreeTrials,
                selectedChildItem.perPeriodTitle, selectedChildItem.purchaseBtnText, purchasedType, selectedChildItem.subProductId == ProductIds.appSubscription.left)
            parentList.add(PremiumParentItem(selectedChildItem.subProductId,context?.getString(R.string.yearly) ?: "Yearly",R.drawable.bg_pr_gold_header, R.drawable.bg_pr_gold_btn,yearlyItem,yearlyList,selectedChildItem.subProductId == ProductIds.appSubscription.left))
        }
        if(offerYearlyList.isNotEmpty()){
            Log.d("BillingTAG", "getSubscriptionDetails: $offerYearlyList")
            val selectedChildItem = offerYearlyList.find { it.selected } ?: offerYearlyList.first()
            // Use the first child as fallback selection in case none had selected=true
            if (offerYearlyList.none { it.selected }) offerYearlyList.first().selected = true

            val offerYearlyItem = PremiumBridgeCPItem(selectedChildItem.subProductId, selectedChildItem.subPlanId, selectedChildItem.price, selectedChildItem.daysFreeTrials,
                selectedChildItem.perPeriodTitle, selectedChildItem.purchaseBtnText, purchasedType, selectedChildItem.subProductId == ProductIds.appSubscription.left)
            // The offer-yearly card uses the same yearly title as the plain yearly card, so two
            // cards titled Yearly appear when both lists have children.
            parentList.add(PremiumParentItem(selectedChildItem.subProductId,context?.getString(R.string.yearly) ?: "Yearly",R.drawable.bg_pr_gold_header, R.drawable.bg_pr_gold_btn,offerYearlyItem,offerYearlyList,selectedChildItem.subProductId == ProductIds.appSubscription.left))
        }

    }
    // join suspends until the IO coroutine ends, so the lists read below are complete and their
    // writes from the IO thread are visible here.
    job.join()
    // sortedWith returns a new list, so parentList itself keeps its built order; only the sorted
    // copy reaches the callback.
    val newList = parentList.sortedWith(i_2(3))
    // The callback is invoked once per call, in the caller's coroutine context after the join.
    callback(newList)
}
