/*
 * Passes a SKU details result and list to BillingHelper.onSkuDetailsRetrieved, which on success
 * turns the list into a SKU-keyed map for onSkuDetailsLoaded.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsCallback implements SkuDetailsResponseListener {
    public final BillingHelper helper;

    public SkuDetailsCallback(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
        helper.onSkuDetailsRetrieved(billingResult, skuDetails);
    }
}
