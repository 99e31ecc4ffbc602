/*
 * Bridges the billing client's acknowledge callback back into BillingHelper, carrying the purchase
 * that was acknowledged so onPurchaseAcknowledged can save it.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.Purchase;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingHelper helper;
    /**
     * Kept because the client's callback reports only the result, not which purchase it was for.
     */
    public final Purchase purchase;

    public AcknowledgeListener(BillingHelper helper, Purchase purchase) {
        this.helper = helper;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        helper.onPurchaseAcknowledged(billingResult, purchase);
    }
}
