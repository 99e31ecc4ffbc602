/*
 * Receives the async in-app query from checkExistingPurchases and passes only the result to
 * onInAppPurchasesResponse, which re-reads the purchases itself.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class InAppRestoreHandler implements PurchasesResponseListener {
    public final BillingHelper helper;

    public InAppRestoreHandler(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        helper.onInAppPurchasesResponse(billingResult);
    }
}
