/*
 * Turns the billing client's connection callbacks into logged errors under BillingTAG. It logs a
 * setup that finished with any response code other than OK, and each loss of the service
 * connection.
 */
package listeners

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import utils.logError

/** Logs how V3's billing connection went (MainApplication); purchases are read by the screens. */
class BillingConnectionListener(private val context: Context) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // An OK setup logs nothing; any other code puts the library's debug message into the
        // exception's text.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            logError("BillingTAG", IllegalStateException("billing setup: " + billingResult.debugMessage))
        }
    }

    override fun onBillingServiceDisconnected() {
        logError("BillingTAG", IllegalStateException("billing service disconnected"))
    }
}
