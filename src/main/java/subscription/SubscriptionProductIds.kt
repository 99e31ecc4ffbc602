package subscription

/**
 * V2's subscription products as Play knows them ([ProductId.left]): the two subscriptions of the
 * older app (the ids V3's billing lists too) and the app's current one, whose purchase marks a
 * subscriber as APP_SUBS.
 */
object SubscriptionProductIds {
    val oldAppSubs = ProductId("old_app_subscription_billing")
    val oldAiChatSubs = ProductId("old_ai_chat_subscription_billing")
    val appSubs = ProductId("app_subscription_billing")

    class ProductId(val left: String)
}
