package app.billing;

import app.billing2.f;
import app.billing2.h_2;

import java.util.List;

/**
 * The purchase list is dropped; the helper queries subs purchases again itself.
 */
public final class SubsRestoreHandler implements h_2 {
    public final BillingHelper helper;

    public SubsRestoreHandler(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void a(f billingResult, List purchases) {
        helper.onSubsPurchasesResponse(billingResult);
    }
}
