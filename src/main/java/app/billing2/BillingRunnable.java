package app.billing2;

import app.billing.ConsumeListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;

public final class BillingRunnable
        implements Runnable {

    public final ConsumeListener manager;
    public final ConsumeParams request;

    public BillingRunnable(ConsumeListener manager, ConsumeParams request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final void run() {
        // Always reports a timed-out consume with the stored request token; no other code is sent here.
        manager.onConsumeResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT).build(), request.getPurchaseToken());
    }

}
