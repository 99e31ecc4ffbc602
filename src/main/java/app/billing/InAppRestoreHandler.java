package app.billing;

import app.billing2.f;
import app.billing2.h_2;

import java.util.List;

/**
 * The purchase list is ignored; the helper queries inapp purchases again itself.
 */
public final class InAppRestoreHandler implements h_2 {
    public final BillingHelper helper;

    public InAppRestoreHandler(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void a(f billingResult, List purchases) {
        helper.onInAppPurchasesResponse(billingResult);
    }
}
