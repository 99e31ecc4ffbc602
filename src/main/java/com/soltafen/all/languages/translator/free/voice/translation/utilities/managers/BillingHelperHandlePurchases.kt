/*
 * Rebuilds the stored entitlement flags from a full list of purchase records. Every old_* and
 * *_plan_subscription flag in premiumStatus.prefs is first cleared, so any product missing from
 * the list ends up false. Each record then sets flags according to its product type and id.
 * Subscription records also store a plan period through premiumStatus.setPlanPeriod. The resets
 * must run before the loop, or they would wipe flags the loop had just set.
 */
package com.soltafen.all.languages.translator.free.voice.translation.utilities.managers

import android.util.Log
import com.belberen.billing.dataClasses.ProductType
import purchases.PurchaseRecord

/**
 * Resets all old_* and plan SharedPrefs flags to false, then walks the
 * purchase list and flips the right flags based on product type + id.
 * Also updates the plan period alongside the matching subscription flag.
 */
internal class BillingHelperHandlePurchases(
    private val helper: BillingHelper,
    private val purchases: List<PurchaseRecord>,
) {
    /**
     * Calling this on an empty list still clears all eleven flags and leaves the plan period
     * untouched. Records are handled in list order, so setPlanPeriod is called once for each
     * matching subscription record. A duplicated record just writes the same values again.
     */
    operator fun invoke() {

        val premiumStatus = helper.premiumStatus
        // Each flag is written with its own edit()/apply(). apply() updates the in-memory
        // preferences at once and writes them to disk in the background, so reads made after this
        // method see the new values.
        premiumStatus.prefs.edit().putBoolean("old_remove_ads_purchased", false).apply()
        premiumStatus.prefs.edit().putBoolean("old_pro_ocr_purchased", false).apply()
        premiumStatus.prefs.edit().putBoolean("old_app_subscription_billing", false).apply()
        premiumStatus.prefs.edit().putBoolean("old_ai_chat_subscription_billing", false).apply()

        premiumStatus.prefs.edit().putBoolean("bronze_plan_subscription", false).apply()
        premiumStatus.prefs.edit().putBoolean("silver_plan_subscription", false).apply()
        premiumStatus.prefs.edit().putBoolean("gold_plan_subscription", false).apply()
        premiumStatus.prefs.edit().putBoolean("weekly_plan_subscription", false).apply()
        premiumStatus.prefs.edit().putBoolean("monthly_plan_subscription", false).apply()
        premiumStatus.prefs.edit().putBoolean("yearly_plan_subscription", false).apply()
        premiumStatus.prefs.edit().putBoolean("offer_plan_subscription", false).apply()

        // This guard only skips the loop. The reset above has already run for an empty list.
        if (purchases.isNotEmpty()) {
            purchases.forEachIndexed { index, record ->

                Log.d(
                    "TAG_MyTag",
                    "BillingHelper: purchasesResult: purchasesResult: $index) $record"
                )

                // The product type decides which id table is consulted. An id that arrives under
                // the other type matches nothing and changes no flag.
                val productType = record.productType
                val productId = record.productId

                when (productType) {
                    ProductType.INAPP -> {
                        // One-time purchases only set old_* flags and never touch the plan period.
                        // An unknown id falls through with no branch taken.
                        when (productId) {
                            "com.soltafen.all.languages.translator" -> {
                                premiumStatus.prefs.edit().putBoolean("old_remove_ads_purchased", true).apply()
                            }

                            "ocr_awarded_points" -> {
                                premiumStatus.prefs.edit().putBoolean("old_pro_ocr_purchased", true).apply()
                            }
                        }
                    }

                    ProductType.SUBS -> {

                        // Maps the current plan ids to their own flags. The next when maps the
                        // same ids to a period. For example, "app_product_silver" sets
                        // silver_plan_subscription to true and the period to "Monthly".
                        when (productId) {
                            "app_product_bronze" -> {
                                premiumStatus.prefs.edit().putBoolean("bronze_plan_subscription", true).apply()
                            }
                            "app_product_silver" -> {
                                premiumStatus.prefs.edit().putBoolean("silver_plan_subscription", true).apply()
                            }
                            "app_product_gold" -> {
                                premiumStatus.prefs.edit().putBoolean("gold_plan_subscription", true).apply()
                            }

                            "app_sub_weekly" -> {
                                premiumStatus.prefs.edit().putBoolean("weekly_plan_subscription", true).apply()
                            }
                            "app_sub_monthly" -> {
                                premiumStatus.prefs.edit().putBoolean("monthly_plan_subscription", true).apply()
                            }
                            "app_sub_yearly" -> {
                                premiumStatus.prefs.edit().putBoolean("yearly_plan_subscription", true).apply()
                            }
                            "app_sub_offer_yearly" -> {
                                premiumStatus.prefs.edit().putBoolean("offer_plan_subscription", true).apply()
                            }
                        }

                        // This table uses the same ids as the table above, but only sets the plan
                        // period. An id that matches neither table sets nothing here.
                        when (productId) {
                            "app_product_bronze" -> {
                                premiumStatus.setPlanPeriod("Weekly")
                            }
                            "app_product_silver" -> {
                                premiumStatus.setPlanPeriod("Monthly")
                            }
                            "app_product_gold" -> {
                                premiumStatus.setPlanPeriod("Yearly")
                            }

                            "app_sub_weekly" -> {
                                premiumStatus.setPlanPeriod("Weekly")
                            }
                            "app_sub_monthly" -> {
                                premiumStatus.setPlanPeriod("Monthly")
                            }
                            "app_sub_yearly" -> {
                                premiumStatus.setPlanPeriod("Yearly")
                            }
                            "app_sub_offer_yearly" -> {
                                premiumStatus.setPlanPeriod("Yearly")
                            }
                        }


                        // Older subscription ids fold into just two flags, each fed by three ids.
                        // For example, "basic_product_monthly" and "basic_product_yearly" both set
                        // old_ai_chat_subscription_billing.
                        when (productId) {

                            "basic_product_weekly" -> {
                                premiumStatus.prefs.edit().putBoolean("old_ai_chat_subscription_billing", true).apply()
                            }
                            "basic_product_monthly" -> {
                                premiumStatus.prefs.edit().putBoolean("old_ai_chat_subscription_billing", true).apply()
                            }
                            "basic_product_yearly" -> {

                                premiumStatus.prefs.edit().putBoolean("old_ai_chat_subscription_billing", true).apply()

                            }

                            "1_month_subscription" -> {
                                premiumStatus.prefs.edit().putBoolean("old_app_subscription_billing", true).apply()
                            }
                            "3_months_subscription" -> {
                                premiumStatus.prefs.edit().putBoolean("old_app_subscription_billing", true).apply()
                            }
                            "1_year_subscription" -> {
                                premiumStatus.prefs.edit().putBoolean("old_app_subscription_billing", true).apply()
                            }
                        }
                        // Sets the period for the older ids. "3_months_subscription" maps to
                        // "Monthly", and the empty else leaves the period unchanged for any other
                        // id.
                        when (productId) {

                            "basic_product_weekly" -> {
                                premiumStatus.setPlanPeriod("Weekly")

                            }
                            "basic_product_monthly" -> {
                                premiumStatus.setPlanPeriod("Monthly")
                            }
                            "basic_product_yearly" -> {

                                premiumStatus.setPlanPeriod("Yearly")

                            }

                            "1_month_subscription" -> {
                                premiumStatus.setPlanPeriod("Weekly")
                            }
                            "3_months_subscription" -> {
                                premiumStatus.setPlanPeriod("Monthly")
                            }
                            "1_year_subscription" -> {
                                premiumStatus.setPlanPeriod("Yearly")
                            }
                            else -> {
                            }
                        }

                    }
                }
            }
        }
    }
}
