package app.billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * An acknowledge outcome: the billing result and the purchase it was for.
 */
public final class AcknowledgeResult {

    public final BillingResult response;
    public final Purchase data;

    public AcknowledgeResult(BillingResult response, Purchase data) {
        this.response = response;
        this.data = data;
    }
}
