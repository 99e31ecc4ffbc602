package com.soltafen.all.languages.translator.free.voice.translation.utilities.managers

import com.google.android.gms.internal.play_billing.q2_2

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

        // Plan index 0 is weekly, 1 monthly, 2 yearly and 3 the yearly offer. Any other value
        // changes nothing. Flags are only set true here, never cleared.
        when (plan) {

            0 -> {
                premiumStatus.setPlanPeriod("Weekly")
                q2_2.t(premiumStatus.prefs, "weekly_plan_subscription", true)
            }

            1 -> {
                premiumStatus.setPlanPeriod("Monthly")
                q2_2.t(premiumStatus.prefs, "monthly_plan_subscription", true)
            }

            2 -> {
                premiumStatus.setPlanPeriod("Yearly")
                q2_2.t(premiumStatus.prefs, "yearly_plan_subscription", true)
            }

            3 -> {
                premiumStatus.setPlanPeriod("Yearly")
                q2_2.t(premiumStatus.prefs, "offer_plan_subscription", true)
            }
        }
    }
}
