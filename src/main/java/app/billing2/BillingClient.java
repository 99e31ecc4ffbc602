package app.billing2;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

/**
 * Abstract billing surface: SKU queries and acknowledgements answer through listeners, while
 * purchase launch and product queries return a BillingResult directly.
 */
public abstract class BillingClient {

    public abstract void setListener(PurchaseUpdateListener purchasesUpdatedListener);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract boolean isReady();

    public abstract void querySkuDetailsAsync(SkuQueryParams skuDetailsParams, SkuDetailsListener skuDetailsResponseListener);

    public abstract BillingResult launchPurchaseFlow(Activity activity, BillingFlowParams billingFlowParams);

    public abstract BillingResult queryProduct(String productId);

    public abstract void acknowledgePurchase(String acknowledgePurchaseToken,
                                             AcknowledgeListener acknowledgePurchaseResponseListener);
}
