/*
 * Receives the async subscription query from checkExistingPurchases and passes only its result to
 * onSubsPurchasesResponse, which re-queries and saves, acknowledges or clears.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class SubsRestoreHandler implements PurchasesResponseListener {
    public final BillingHelper helper;

    public SubsRestoreHandler(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        helper.onSubsPurchasesResponse(billingResult);
    }
}
