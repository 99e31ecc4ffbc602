/*
 * Adds a billing connection to the ad activity. A BillingHelper is created in onCreate with this
 * activity as both context and listener, and onDestroy closes and drops it. When the connection is
 * ready, the subscription-support flag goes to the onPremiumChanged hook and existing purchases
 * are checked; restored purchases hide the ad layout. The remaining callbacks are empty hooks for
 * subclasses.
 */
package app.ui.listeners;

import android.os.Bundle;

import app.billing.BillingHelper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Map;

public abstract class BaseBillingActivity extends BaseAdActivity implements BillingHelper.BillingListener {
    public BillingHelper billing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billing = new BillingHelper(this, this);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() first releases the ads in BaseAdActivity, then the billing connection
        // is closed. The field is nulled so that callbacks arriving later skip their work.
        super.onDestroy();
        if (billing != null) {
            billing.endConnection();
            billing = null;
        }
    }

    @Override
    public void onBillingReady() {
        if (billing != null) {
            onPremiumChanged(billing.isSubscriptionSupported());
            billing.checkExistingPurchases();
        }
    }

    @Override
    public void onSkuDetailsLoaded(Map<String, SkuDetails> skuDetailsMap) {
    }

    @Override
    public void onPurchasesRestored() {
        hideAdLayout();
    }

    @Override
    public void onSubscriptionsCleared() {
    }

    @Override
    public void onPurchaseFound(Purchase purchase) {
    }

    @Override
    public void onConsumeFinished() {
    }

    public void onPremiumChanged(boolean isAvailable) {
    }
}
