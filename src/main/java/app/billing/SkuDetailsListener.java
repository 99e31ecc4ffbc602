/*
 * Routes SKU details responses to BillingHelper.onSkuDetailsRetrieved; failures are dropped there
 * and successes reach the listener as a map keyed by SKU.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final BillingHelper helper;

    public SkuDetailsListener(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
        helper.onSkuDetailsRetrieved(billingResult, skuDetails);
    }
}
