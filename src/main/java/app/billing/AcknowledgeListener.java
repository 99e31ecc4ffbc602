package app.billing;

import app.billing2.f;

import com.android.billingclient.api.Purchase;

/**
 * Keeps the purchase beside the helper so the acknowledge result reaches the helper paired with
 * it.
 */
public final class AcknowledgeListener {
    public final BillingHelper helper;
    public final Purchase purchase;

    public AcknowledgeListener(BillingHelper helper, Purchase purchase) {
        this.helper = helper;
        this.purchase = purchase;
    }

    public final void a(f billingResult) {
        helper.onPurchaseAcknowledged(billingResult, purchase);
    }
}
