/*
 * Declares an abstract billing facade that subclasses implement over the Play Billing library
 * types. Purchase updates go to a listener set through setListener. Callers can query owned
 * purchases and product details, launch a purchase flow from an Activity, and acknowledge a
 * purchase by its token.
 */
package app.billing2;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

public abstract class BillingClient {

    public abstract void setListener(PurchasesUpdatedListener purchasesUpdatedListener);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract boolean isReady();

    /**
     * Details arrive through the given listener rather than as a return value.
     */
    public abstract void querySkuDetailsAsync(SkuDetailsParams skuDetailsParams, SkuDetailsResponseListener skuDetailsResponseListener);

    public abstract BillingResult launchPurchaseFlow(Activity activity, BillingFlowParams billingFlowParams);

    public abstract BillingResult queryProduct(String productId);

    /**
     * Takes the raw purchase token; the result is delivered to the listener.
     */
    public abstract void acknowledgePurchase(String acknowledgePurchaseToken,
                                             AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener);
}
