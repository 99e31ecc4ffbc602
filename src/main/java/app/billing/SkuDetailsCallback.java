package app.billing;

import app.billing2.f;
import app.billing2.k_2;

import java.util.List;

/**
 * Forwards SKU detail results to the helper, exactly as SkuDetailsListener does.
 */
public final class SkuDetailsCallback implements k_2 {
    public final BillingHelper helper;

    public SkuDetailsCallback(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void a(f billingResult, List skuDetails) {
        helper.onSkuDetailsRetrieved(billingResult, skuDetails);
    }
}
