package app.billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * Holds the listener that acknowledge results are delivered to; it may be replaced at any time.
 */
public final class AcknowledgeOwner {

    public Listener listener;

    public interface Listener {
        void onAcknowledged(BillingResult response, Purchase data);
    }
}
