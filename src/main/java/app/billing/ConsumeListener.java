/*
 * Forwards the client's consume result and token to BillingHelper.onConsumedProduct, which tells
 * the listener only when consumption succeeded.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class ConsumeListener implements ConsumeResponseListener {
    public final BillingHelper helper;

    public ConsumeListener(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        helper.onConsumedProduct(billingResult, purchaseToken);
    }
}
