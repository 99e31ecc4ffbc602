package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener

/**
 * V3's Play Billing connection (AppComponent.billingController): connects once for the given
 * one-time and subscription products and tells listener how it went.
 */
class BillingController(private val context: Context) {

    var inAppProducts: List<String> = emptyList()
        private set
    var subscriptionProducts: List<String> = emptyList()
        private set

    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context).setListener { _, _ -> }.enablePendingPurchases().build()
    }

    fun startConnection(inAppProducts: List<String>, subscriptionProducts: List<String>, listener: BillingClientStateListener) {
        this.inAppProducts = inAppProducts
        this.subscriptionProducts = subscriptionProducts
        billingClient.startConnection(listener)
    }
}
