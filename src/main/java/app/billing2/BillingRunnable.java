package app.billing2;

import app.billing.ConsumeListener;

public final class BillingRunnable
        implements Runnable {

    public final ConsumeListener manager;
    public final ConsumeRequest request;

    public BillingRunnable(ConsumeListener manager, ConsumeRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final void run() {
        // Always reports CONSUME_RESULT with the stored request token; no other code is sent here.
        manager.onConsumeResponse(BillingResponse.CONSUME_RESULT, request.token);
    }

}
