package billing

/** The Play products V3 offers: no one-time purchases, and its subscription plans. */
object BillingProducts {
    val inAppProducts: List<String> = emptyList()
    val subscriptionProducts: List<String> = listOf(
        "app_sub_weekly", "app_sub_monthly", "app_sub_yearly", "app_sub_offer_yearly",
        "old_app_subscription_billing", "old_ai_chat_subscription_billing"
    )
}
