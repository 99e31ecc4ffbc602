/*
 * Turns billing product entries into tiered premium cards for a subscription screen. One suspend
 * extension first scans the products for a known subscription id to choose a purchase type. It
 * then files each subs entry into a bronze, silver or gold child list by product id and plan id,
 * adding localized plan labels and button text. Each non-empty tier becomes a parent item that
 * wraps its child list and a bridge item copied from one chosen plan. The work runs on the IO
 * dispatcher, and the function waits for it before sorting the parents and passing them to the
 * callback.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.viewmodel

import android.content.Context
import com.belberen.billing.dataClasses.ProductType
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.PurchasedType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumBridgeCPItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import subscription.SubscriptionProductIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import billing.TranslatorRepository

/**
 * Loads subscription product details from [productList] and builds [PremiumParentItem] list.
 */
suspend fun CoroutineScope.loadSubscriptionDetails(
    viewModel: SubscriptionViewModel,
    subscriptionDetailList: ArrayList<PremiumParentItem>,
    callBack: (List<PremiumParentItem>) -> Unit,
    isSubscribed: Boolean,
    productList: List<TranslatorRepository>,
    mBronzeSubList: ArrayList<PremiumChildItem>,
    context: Context?,
    mSilverSubList: ArrayList<PremiumChildItem>,
    mGoldSubList: ArrayList<PremiumChildItem>
) {
    // Both passes and the parent building run in a child coroutine on Dispatchers.IO, with the
    // view model's exception handler added to its context. The enclosing function suspends at
    // join() until this block ends, so the sort and callback below see every item appended here.
    // The three tier lists and subscriptionDetailList belong to the caller and are only appended
    // to. Nothing here clears them, so entries left from an earlier call stay in them.
    launch(Dispatchers.IO + viewModel.coroutineExceptionHandler) {
            // FRESH is the value for a user who is not subscribed, or who is subscribed but
            // matches none of the three known ids below. The value is copied into every child item
            // and bridge item built later.
            var purchaseType = PurchasedType.FRESH
            // The ids are scanned only when the caller reports an active subscription. With
            // isSubscribed false, purchaseType stays FRESH whatever the product list holds.
            if (isSubscribed) {
                // Every subs entry is checked and each match overwrites purchaseType, so the last
                // matching entry in list order wins. For example, if the list holds the appSubs id
                // and then the oldAppSubs id, the result is OLD_APP_SUBS. Entries of other product
                // types are ignored.
                productList.forEach {
                    when (it.productType) {
                        ProductType.subs -> {
                            // The ids are compared with the left element of each
                            // SubscriptionProductIds value. An id that equals none of the three
                            // leaves purchaseType as it was.
                            if (it.productId == SubscriptionProductIds.oldAppSubs.left) {
                                purchaseType = PurchasedType.OLD_APP_SUBS
                            } else if (it.productId == SubscriptionProductIds.oldAiChatSubs.left) {
                                purchaseType = PurchasedType.OLD_AI_CHAT_SUBS
                            } else if (it.productId == SubscriptionProductIds.appSubs.left) {
                                purchaseType = PurchasedType.APP_SUBS
                            }
                        }
                        else -> {}
                    }
                }
            }


            // This second pass runs over the whole list again, after purchaseType is final, so
            // every child item carries the same purchase type. Each entry is routed by product
            // type, then product id, then plan id. An entry that misses at any level produces no
            // item.
            productList.forEach { productDetails ->
                when (productDetails.productType) {
                    // Only subs entries produce child items. Any other product type falls through
                    // to the empty else branch.
                    ProductType.subs -> {
                        // The product id is matched against three literal tier ids, not against
                        // SubscriptionProductIds. An id outside these three is skipped silently,
                        // because this when has no else branch.
                        when (productDetails.productId) {
                            "app_product_bronze" -> {
                                // Each tier knows three plan ids: monthly, 3 months and yearly.
                                // Any other plan id under a known product adds nothing. Two
                                // entries with the same product and plan id both get added, giving
                                // duplicate rows.
                                when (productDetails.planId) {
                                    "app-plan-monthly" -> {
                                        // This branch differs from the other eight plans. It shows
                                        // "Upgrade Now" only when the user is subscribed and the
                                        // first pass matched a known id, so purchaseType is not
                                        // FRESH. A subscribed user with an unmatched id still gets
                                        // trial-based text here.
                                        val btnText =
                                            if (isSubscribed && purchaseType != PurchasedType.FRESH) {
                                                "Upgrade Now"
                                            } else {
                                                // Exactly 0 trial days gives the premium label. Any
                                                // other value, including a negative one, gives the
                                                // free-trial label. For example, 7 days gives "Start
                                                // Free Trial" and 0 gives "Get Premium". The
                                                // "Upgrade Now" text is a fixed literal, while these
                                                // two come from resources.
                                                when (productDetails.daysFreeTrials) {
                                                    0 -> {
                                                        // With a null context each resource lookup falls
                                                        // back to a hard-coded English literal, so the items
                                                        // can still be built without a Context.
                                                        context?.getString(R.string.get_premium)
                                                            ?: "Get Premium"
                                                    }
                                                    else -> {
                                                        context?.getString(R.string.start_free_trial)
                                                            ?: "Start Free Trial"
                                                    }
                                                }
                                            }

                                        // The plan name and per-period title depend only on the
                                        // plan id, never on the tier. All three tiers share the
                                        // same three string pairs.
                                        val planName: String =
                                            context?.getString(R.string.monthly) ?: "Monthly"
                                        val perPeriodTitle: String =
                                            context?.getString(R.string.per_month) ?: "per month"

                                        // The boolean argument is false for monthly and 3-month
                                        // plans and true only for yearly plans in every tier. The
                                        // child item also takes the raw price and trial days
                                        // unchanged from the billing entry.
                                        mBronzeSubList.add(
                                            PremiumChildItem(
                                                productDetails.productId,
                                                productDetails.planId,
                                                productDetails.price,
                                                productDetails.daysFreeTrials,
                                                planName,
                                                perPeriodTitle,
                                                false,
                                                btnText,
                                                purchaseType
                                            )
                                        )
                                    }
                                    "app-plan-3months" -> {
                                        // From this plan on, the button reads "Upgrade Now"
                                        // whenever isSubscribed is true, whatever purchaseType the
                                        // first pass found. The free-trial count is consulted only
                                        // for users who are not subscribed.
                                        val btnText = if (isSubscribed) {
                                            "Upgrade Now"
                                        } else {
                                            // Same rule as the monthly plan: 0 trial days gives
                                            // "Get Premium" and any other count gives "Start Free
                                            // Trial".
                                            when (productDetails.daysFreeTrials) {
                                                0 -> {
                                                    context?.getString(R.string.get_premium)
                                                        ?: "Get Premium"
                                                }
                                                else -> {
                                                    context?.getString(R.string.start_free_trial)
                                                        ?: "Start Free Trial"
                                                }
                                            }
                                        }

                                        // The 3-month labels fall back to "3-Months" and "per
                                        // 3-month" when no context is supplied.
                                        val planName: String =
                                            context?.getString(R.string._3_months) ?: "3-Months"
                                        val perPeriodTitle: String =
                                            context?.getString(R.string.per_3months) ?: "per 3-month"

                                        mBronzeSubList.add(
                                            PremiumChildItem(
                                                productDetails.productId,
                                                productDetails.planId,
                                                productDetails.price,
                                                productDetails.daysFreeTrials,
                                                planName,
                                                perPeriodTitle,
                                                false,
                                                btnText,
                                                purchaseType
                                            )
                                        )
                                    }
                                    "app-plan-yearly" -> {
                                        // The yearly plan uses the same subscribed-first rule for
                                        // its button text as the 3-month plan.
                                        val btnText = if (isSubscribed) {
                                            "Upgrade Now"
                                        } else {
                                            when (productDetails.daysFreeTrials) {
                                                0 -> {
                                                    context?.getString(R.string.get_premium)
                                                        ?: "Get Premium"
                                                }
                                                else -> {
                                                    context?.getString(R.string.start_free_trial)
                                                        ?: "Start Free Trial"
                                                }
                                            }
                                        }
                                        // The yearly plan uses the yearly and per_year strings,
                                        // with English fallbacks when no context is given.
                                        val planName: String =
                                            context?.getString(R.string.yearly) ?: "Yearly"
                                        val perPeriodTitle: String =
                                            context?.getString(R.string.per_year) ?: "per year"

                                        // This add passes true in the boolean position, unlike the
                                        // two shorter bronze plans. It is the only value that sets
                                        // the yearly row apart in the constructor call.
                                        mBronzeSubList.add(
                                            PremiumChildItem(
                                                productDetails.productId,
                                                productDetails.planId,
                                                productDetails.price,
                                                productDetails.daysFreeTrials,
                                                planName,
                                                perPeriodTitle,
                                                true,
                                                btnText,
                                                purchaseType
                                            )
                                        )
                                    }
                                }
                            }
                            "app_product_silver" -> {
                                // Silver handles the same three plan ids as bronze and appends to
                                // mSilverSubList instead. Unknown plan ids are again dropped.
                                when (productDetails.planId) {
                                    "app-plan-monthly" -> {
                                        // In silver, the monthly plan checks only isSubscribed,
                                        // not purchaseType. So a subscribed user sees "Upgrade
                                        // Now" here even when purchaseType is FRESH.
                                        val btnText = if (isSubscribed) {
                                            "Upgrade Now"
                                        } else {
                                            when (productDetails.daysFreeTrials) {
                                                0 -> {
                                                    context?.getString(R.string.get_premium)
                                                        ?: "Get Premium"
                                                }
                                                else -> {
                                                    context?.getString(R.string.start_free_trial)
                                                        ?: "Start Free Trial"
                                                }
                                            }
                                        }

                                        val planName: String =
                                            context?.getString(R.string.monthly) ?: "Monthly"
                                        val perPeriodTitle: String =
                                            context?.getString(R.string.per_month) ?: "per month"

                                        // The silver monthly row passes false in the boolean
                                        // position, the same as bronze monthly.
                                        mSilverSubList.add(
                                            PremiumChildItem(
                                                productDetails.productId,
                                                productDetails.planId,
                                                productDetails.price,
                                                productDetails.daysFreeTrials,
                                                planName,
                                                perPeriodTitle,
                                                false,
                                                btnText,
                                                purchaseType
                                            )
                                        )
                                    }
                                    "app-plan-3months" -> {
                                        val btnText = if (isSubscribed) {
                                            "Upgrade Now"
                                        } else {
                                            when (productDetails.daysFreeTrials) {
                                                0 -> {
                                                    context?.getString(R.string.get_premium)
                                                        ?: "Get Premium"
                                                }
                                                else -> {
                                                    context?.getString(R.string.start_free_trial)
                                                        ?: "Start Free Trial"
                                                }
                                            }
                                        }

                                        val planName: String =
                                            context?.getString(R.string._3_months) ?: "3-Months"
                                        val perPeriodTitle: String =
                                            context?.getString(R.string.per_3months) ?: "per 3-month"

                                        mSilverSubList.add(
                                            PremiumChildItem(
                                                productDetails.productId,
                                                productDetails.planId,
                                                productDetails.price,
                                                productDetails.daysFreeTrials,
                                                planName,
                                                perPeriodTitle,
                                                false,
                                                btnText,
                                                purchaseType
                                            )
                                        )
                                    }
                                    "app-plan-yearly" -> {
                                        // Silver yearly builds its button text the same way as the
                                        // other silver plans.
                                        val btnText = if (isSubscribed) {
                                            "Upgrade Now"
                                        } else {
                                            when (productDetails.daysFreeTrials) {
                                                0 -> {
                                                    context?.getString(R.string.get_premium)
                                                        ?: "Get Premium"
                                                }
                                                else -> {
                                                    context?.getString(R.string.start_free_trial)
                                                        ?: "Start Free Trial"
                                                }
                                            }
                                        }
                                        val planName: String =
                                            context?.getString(R.string.yearly) ?: "Yearly"
                                        val perPeriodTitle: String =
                                            context?.getString(R.string.per_year) ?: "per year"

                                        // Silver yearly passes true in the boolean position,
                                        // matching the bronze yearly row.
                                        mSilverSubList.add(
                                            PremiumChildItem(
                                                productDetails.productId,
                                                productDetails.planId,
                                                productDetails.price,
                                                productDetails.daysFreeTrials,
                                                planName,
                                                perPeriodTitle,
                                                true,
                                                btnText,
                                                purchaseType
                                            )
                                        )
                                    }
                                }
                            }
                            "app_product_gold" -> {
                                // Gold follows the same plan routing and appends to mGoldSubList.
                                // The three plan blocks differ only in their labels and the
                                // boolean flag.
                                when (productDetails.planId) {
                                    "app-plan-monthly" -> {
                                        // Gold monthly decides its button text from isSubscribed
                                        // alone, the same as the silver plans.
                                        val btnText = if (isSubscribed) {
                                            "Upgrade Now"
                                        } else {
                                            when (productDetails.daysFreeTrials) {
                                                0 -> {
                                                    context?.getString(R.string.get_premium)
                                                        ?: "Get Premium"
                                                }
                                                else -> {
                                                    context?.getString(R.string.start_free_trial)
                                                        ?: "Start Free Trial"
                                                }
                                            }
                                        }

                                        val planName: String =
                                            context?.getString(R.string.monthly) ?: "Monthly"
                                        val perPeriodTitle: String =
                                            context?.getString(R.string.per_month) ?: "per month"

                                        mGoldSubList.add(
                                            PremiumChildItem(
                                                productDetails.productId,
                                                productDetails.planId,
                                                productDetails.price,
                                                productDetails.daysFreeTrials,
                                                planName,
                                                perPeriodTitle,
                                                false,
                                                btnText,
                                                purchaseType
                                            )
                                        )
                                    }
                                    "app-plan-3months" -> {
                                        val btnText = if (isSubscribed) {
                                            "Upgrade Now"
                                        } else {
                                            when (productDetails.daysFreeTrials) {
                                                0 -> {
                                                    context?.getString(R.string.get_premium)
                                                        ?: "Get Premium"
                                                }
                                                else -> {
                                                    context?.getString(R.string.start_free_trial)
                                                        ?: "Start Free Trial"
                                                }
                                            }
                                        }

                                        val planName: String =
                                            context?.getString(R.string._3_months) ?: "3-Months"
                                        val perPeriodTitle: String =
                                            context?.getString(R.string.per_3months) ?: "per 3-month"

                                        mGoldSubList.add(
                                            PremiumChildItem(
                                                productDetails.productId,
                                                productDetails.planId,
                                                productDetails.price,
                                                productDetails.daysFreeTrials,
                                                planName,
                                                perPeriodTitle,
                                                false,
                                                btnText,
                                                purchaseType
                                            )
                                        )
                                    }
                                    "app-plan-yearly" -> {
                                        val btnText = if (isSubscribed) {
                                            "Upgrade Now"
                                        } else {
                                            when (productDetails.daysFreeTrials) {
                                                0 -> {
                                                    context?.getString(R.string.get_premium)
                                                        ?: "Get Premium"
                                                }
                                                else -> {
                                                    context?.getString(R.string.start_free_trial)
                                                        ?: "Start Free Trial"
                                                }
                                            }
                                        }
                                        val planName: String =
                                            context?.getString(R.string.yearly) ?: "Yearly"
                                        val perPeriodTitle: String =
                                            context?.getString(R.string.per_year) ?: "per year"

                                        // Gold yearly passes true in the boolean position, the
                                        // same as every yearly plan.
                                        mGoldSubList.add(
                                            PremiumChildItem(
                                                productDetails.productId,
                                                productDetails.planId,
                                                productDetails.price,
                                                productDetails.daysFreeTrials,
                                                planName,
                                                perPeriodTitle,
                                                true,
                                                btnText,
                                                purchaseType
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }

            // A tier with no child items gets no parent card at all. For example, if the products
            // hold only silver entries, just one parent is added.
            if (mBronzeSubList.isNotEmpty()) {
                // The displayed plan is the first child whose selected is true. If none is
                // selected, it is the first child in insertion order, which follows the order of
                // productList.
                val item = mBronzeSubList.find { it.selected } ?: mBronzeSubList.first()

                // When nothing was selected, the first child is marked so the list shows a
                // selection that matches the plan copied into the bridge item. If more than one
                // child is already selected, they all stay selected, and only the first is used
                // above.
                if (mBronzeSubList.none { it.selected }) {
                    mBronzeSubList.first().selected = true
                }

                // The bridge item copies the chosen plan's ids, price, trial days, period title
                // and button text, and adds the shared purchaseType. Its last flag is true only
                // when that plan's product id equals the left element of
                // SubscriptionProductIds.appSubs.
                val mSubsCPItem = PremiumBridgeCPItem(
                    item.subProductId,
                    item.subPlanId,
                    item.price,
                    item.daysFreeTrials,
                    item.perPeriodTitle,
                    item.purchaseBtnText,
                    purchaseType,
                    item.subProductId == SubscriptionProductIds.appSubs.left
                )
                // The parent holds the mBronzeSubList object itself, so later changes to that
                // list, such as toggling selected, show through the parent. The drawables and the
                // tier label are fixed per tier, and the label has an English fallback for a null
                // context.
                val mSubscription = PremiumParentItem(
                    subProductId = item.subProductId,
                    subscriptionType = context?.getString(R.string.bronze) ?: "Bronze",
                    R.drawable.bg_pr_bronze_header,
                    R.drawable.bg_pr_bronze_btn,
                    mSubsCPItem,
                    mBronzeSubList,
                    item.subProductId == SubscriptionProductIds.appSubs.left
                )
                // Parents are appended in bronze, silver, gold order. The callback order comes
                // from the sort below.
                subscriptionDetailList.add(mSubscription)
            }
            // Silver gets the same selection rule, bridge copy and parent wrapping as bronze, with
            // silver drawables and label.
            if (mSilverSubList.isNotEmpty()) {
                val item = mSilverSubList.find { it.selected } ?: mSilverSubList.first()

                if (mSilverSubList.none { it.selected }) {
                    mSilverSubList.first().selected = true
                }

                val mSubsCPItem = PremiumBridgeCPItem(
                    item.subProductId,
                    item.subPlanId,
                    item.price,
                    item.daysFreeTrials,
                    item.perPeriodTitle,
                    item.purchaseBtnText,
                    purchaseType,
                    item.subProductId == SubscriptionProductIds.appSubs.left
                )
                val mSubscription = PremiumParentItem(
                    subProductId = item.subProductId,
                    subscriptionType = context?.getString(R.string.silver) ?: "Silver",
                    R.drawable.bg_pr_silver_header,
                    R.drawable.bg_pr_silver_btn,
                    mSubsCPItem,
                    mSilverSubList,
                    item.subProductId == SubscriptionProductIds.appSubs.left
                )
                subscriptionDetailList.add(mSubscription)
            }
            // Gold repeats the same steps last, with gold drawables and label. It is the last tier
            // appended before the join.
            if (mGoldSubList.isNotEmpty()) {
                val item = mGoldSubList.find { it.selected } ?: mGoldSubList.first()

                if (mGoldSubList.none { it.selected }) {
                    mGoldSubList.first().selected = true
                }

                val mSubsCPItem = PremiumBridgeCPItem(
                    item.subProductId,
                    item.subPlanId,
                    item.price,
                    item.daysFreeTrials,
                    item.perPeriodTitle,
                    item.purchaseBtnText,
                    purchaseType,
                    item.subProductId == SubscriptionProductIds.appSubs.left
                )
                val mSubscription = PremiumParentItem(
                    subProductId = item.subProductId,
                    subscriptionType = context?.getString(R.string.gold) ?: "Gold",
                    R.drawable.bg_pr_gold_header,
                    R.drawable.bg_pr_gold_btn,
                    mSubsCPItem,
                    mGoldSubList,
                    item.subProductId == SubscriptionProductIds.appSubs.left
                )
                subscriptionDetailList.add(mSubscription)
            }
        }.join()

        // sortedWith returns a new list ordered by PremiumItemComparator. The sort is stable, so
        // items the comparator ranks equal keep their insertion order. subscriptionDetailList
        // itself is not reordered and still holds every item it had before this call, plus the new
        // ones.
        val listSort = subscriptionDetailList.sortedWith(
            PremiumItemComparator()
        )

        // The callback runs in the caller's coroutine context, not on Dispatchers.IO, and only
        // after the launched block has finished. It receives the sorted copy, not the caller's
        // list.
        callBack.invoke(listSort)
}
