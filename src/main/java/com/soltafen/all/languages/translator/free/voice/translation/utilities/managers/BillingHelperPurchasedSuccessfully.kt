/*
 * Records a just-finished purchase by its plan index. Index 0, 1 and 2 set the Weekly, Monthly and
 * Yearly periods with their matching flags. Index 3 sets Yearly but flips offer_plan_subscription.
 * No other flag is cleared, and any index outside 0..3 changes nothing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.utilities.managers


/**
 * Sets the plan period string and flips the matching
 * `*_plan_subscription` SharedPrefs flag to true according to the
 * supplied plan index (0..3).
 */
internal class BillingHelperPurchasedSuccessfully(
    private val plan: Int,
    private val helper: BillingHelper,
) {
    operator fun invoke() {

        val premiumStatus = helper.premiumStatus

        when (plan) {

            0 -> {
                premiumStatus.setPlanPeriod("Weekly")
                premiumStatus.prefs.edit().putBoolean("weekly_plan_subscription", true).apply()
            }

            1 -> {
                premiumStatus.setPlanPeriod("Monthly")
                premiumStatus.prefs.edit().putBoolean("monthly_plan_subscription", true).apply()
            }

            2 -> {
                premiumStatus.setPlanPeriod("Yearly")
                premiumStatus.prefs.edit().putBoolean("yearly_plan_subscription", true).apply()
            }

            3 -> {
                premiumStatus.setPlanPeriod("Yearly")
                premiumStatus.prefs.edit().putBoolean("offer_plan_subscription", true).apply()
            }
        }
    }
}
