package app.billing;

import app.billing2.f;

/**
 * Passes consume results with their token to the helper, which ignores the token.
 */
public final class ConsumeListener {
    public final BillingHelper helper;

    public ConsumeListener(BillingHelper helper) {
        this.helper = helper;
    }

    public final void a(f billingResult, String purchaseToken) {
        helper.onConsumedProduct(billingResult, purchaseToken);
    }
}
