/*
 * Wraps the Play Billing client for one activity. The constructor builds the client with this
 * object as purchase listener, starts the connection and reports readiness through
 * BillingListener. checkExistingPurchases starts async queries whose handler classes call back
 * into onSubsPurchasesResponse and onInAppPurchasesResponse, which write subscription and
 * ad-removal flags to TranslatePreferences and the SKU and token to AppUtils. An unacknowledged
 * subscription goes through acknowledgePurchase, and AcknowledgeListener saves it through
 * onPurchaseAcknowledged. After endConnection, billingClient is null and each method that checks
 * isClientUnavailable returns early.
 */
package app.billing;

import android.text.TextUtils;

import app.helper.AppUtils;
import app.helpers.TranslatePreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Helper class to manage in app billing
 */

public class BillingHelper implements PurchasesUpdatedListener {

    /**
     * Null when construction failed or after endConnection; isClientUnavailable tests exactly
     * this.
     */
    public BillingClient billingClient;

    /**
     * Kept as an activity because launchBillingFlow takes one; also handed to analytics logging.
     */
    public AppCompatActivity context;

    /**
     * Holds the subscribed, app-module and ad-removal flags that the restore and save paths write.
     */
    public TranslatePreferences prefs;

    /**
     * May be null; each call into it is null-checked, and endConnection clears it so late results
     * are dropped.
     */
    public BillingListener listener;

    /**
     * Setup exceptions are recorded to Crashlytics, not thrown; a null context throws inside the
     * try, so it too is only recorded and billingClient stays null.
     */
    public BillingHelper(AppCompatActivity context, BillingListener listener) {
        try {
            this.context = context;
            this.listener = listener;
            this.prefs = TranslatePreferences.getInstance(context);

            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }

            // This object is the PurchasesUpdatedListener, so results of launchPurchaseFlow arrive
            // in onPurchasesUpdated.
            billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();

            // startConnection() is called only when isReady() is false, and onBillingReady fires
            // only when the result's code is zero.
            if (!billingClient.isReady()) {
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == 0) {
                            if (listener != null) {
                                listener.onBillingReady();
                            }
                        }
                    }

                    // A dropped service connection is not reported to the listener.
                    @Override
                    public void onBillingServiceDisconnected() {
                    }
                });
            }

        } catch (Exception e) {
            // Unused; only touches AppUtils' static state.
            int[][] table = AppUtils.table;
            FirebaseCrashlytics.getInstance().recordException(new Exception("BillingHelper crash-> \n" + e.getMessage()));
        }

    }

    /**
     * The token is checked before client availability, so a tokenless purchase throws even after
     * endConnection; with no client the call returns and no callback fires.
     */
    public void acknowledgePurchase(Purchase purchase) {

        String purchaseToken = purchase.getPurchaseToken();

        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

        if (isClientUnavailable()) {
            return;
        }

        // The purchase travels in AcknowledgeListener so it can be saved once the result arrives.
        AcknowledgeListener listener = new AcknowledgeListener(this, purchase);
        // The client reports failures (not ready, empty token, timeout) to the listener itself.
        billingClient.acknowledgePurchase(params, listener);
    }

    /**
     * Only a successful acknowledgement saves; listeners get onSubscriptionsCleared before
     * onPurchasesRestored, the same order as the already-acknowledged path in
     * onSubsPurchasesResponse.
     */
    void onPurchaseAcknowledged(BillingResult billingResult, Purchase purchase) {
        if (billingResult.getResponseCode() == 0) {
            savePurchase(purchase);
            if (listener != null) {
                listener.onSubscriptionsCleared();
                listener.onPurchasesRestored();
            }
        }
    }

    /**
     * The subscription query runs only if the device supports subscriptions; each result returns
     * asynchronously through its handler, in no order set here.
     */
    public void checkExistingPurchases() {

        if (!isClientUnavailable()) {
            BillingResult result = billingClient.isFeatureSupported("subscriptions");
            if (result.getResponseCode() == 0) {
                billingClient.queryPurchasesAsync("subs", new SubsRestoreHandler(this));
            }
        }
        if (!isClientUnavailable()) {
            billingClient.queryPurchasesAsync("inapp", new InAppRestoreHandler(this));
        }
    }

    /**
     * Sets the ad-removal flag from a synchronous queryPurchases call, not the async list. True
     * only for a purchased (state 1), acknowledged purchase whose first SKU is the fixed product
     * ID; otherwise false, even on a failed re-query. A failed outer result leaves the flag
     * untouched.
     */
    void onInAppPurchasesResponse(BillingResult billingResult) {
        Purchase premiumPurchase = null;
        if (billingResult.getResponseCode() == 0 && !isClientUnavailable()) {
            Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");
            if (result.getBillingResult().getResponseCode() == 0) {
                List<Purchase> purchases = result.getPurchasesList();
                if (purchases != null && purchases.size() > 0) {
                    for (Purchase purchase : purchases) {
                        if (purchase != null && purchase.getPurchaseState() == 1 && purchase.getSkus().get(0).equals("com.soltafen.all.languages.translator") && purchase.isAcknowledged()) {
                            premiumPurchase = purchase;
                            break;
                        }
                    }

                    if (premiumPurchase != null) {
                        prefs.setAdRemovePurchased(true);
                        return;
                    }
                }
            }
            prefs.setAdRemovePurchased(false);
        }
    }

    /**
     * Takes the first purchased subscription whose first SKU isSubscriptionProduct accepts. If
     * acknowledged, it is saved at once; if not, saving waits on onPurchaseAcknowledged. With no
     * match or a failed re-query, stored SKU, token and both flags are cleared.
     */
    void onSubsPurchasesResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0 && !isClientUnavailable()) {
            Purchase.PurchasesResult result = billingClient.queryPurchases("subs");

            Purchase purchase = null;
            if (result.getBillingResult().getResponseCode() == 0) {
                List<Purchase> purchases = result.getPurchasesList();

                if (purchases != null && purchases.size() > 0) {
                    for (Purchase pur : purchases) {
                        if (pur != null && pur.getPurchaseState() == 1) {

                            if (AppUtils.isSubscriptionProduct(pur.getSkus().get(0))) {
                                purchase = pur;
                                break;
                            }
                        }
                    }

                    if (purchase != null) {
                        if (purchase.isAcknowledged()) {
                            savePurchase(purchase);
                            if (listener != null) {
                                listener.onSubscriptionsCleared();
                                listener.onPurchasesRestored();
                            }
                        } else {
                            // If this acknowledge fails, nothing is saved and the return also
                            // skips the clearing below, so prior stored state remains.
                            acknowledgePurchase(purchase);
                        }
                        return;
                    }
                }
            }
            // Inverse of savePurchase; listeners get only onSubscriptionsCleared here.
            AppUtils.purchasedSku = "";
            AppUtils.purchaseToken = "";
            prefs.setSubscribed(false);
            prefs.setAppModulePurchased(false);

            if (listener != null) {
                listener.onSubscriptionsCleared();
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

        if (result.getResponseCode() == 0 && purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {

                if (purchase != null && purchase.getPurchaseState() == 1 &&
                        (AppUtils.isSubscriptionProduct(purchase.getSkus().get(0)) || purchase.getSkus().get(0).equals(
                                "ocr_awarded_points"))) {

                    if (listener != null) {
                        listener.onPurchaseFound(purchase);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Returns silently without a client and swallows launch exceptions; the source is logged as an
     * analytics event only when the flow opened with code 0.
     */
    public void launchPurchaseFlow(SkuDetails skuDetails, String source) {
        try {

            if (isClientUnavailable()) {
                return;
            }
            BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
            paramsBuilder.setSkuDetails(skuDetails);

            BillingResult result = billingClient.launchBillingFlow(context, paramsBuilder.build());

            if (result.getResponseCode() == 0) {
                AppUtils.logAnalyticsEventFromActivity(context, source);
            }

        } catch (Exception e) {
            // Launch failures are ignored.
        }
    }

    /**
     * Only the first SKU is stored; both the subscribed and app-module flags are set, while the
     * ad-removal flag is untouched.
     */
    public void savePurchase(Purchase purchase) {
        AppUtils.purchasedSku = purchase.getSkus().get(0);
        AppUtils.purchaseToken = purchase.getPurchaseToken();
        prefs.setSubscribed(true);
        prefs.setAppModulePurchased(true);
    }

    public boolean isSubscriptionSupported() {

        if (isClientUnavailable()) {
            return false;
        }

        // A built but unconnected client cannot answer feature queries, so this reports false.
        if (!billingClient.isReady()) {
            return false;
        }

        BillingResult result = billingClient.isFeatureSupported("subscriptions");
        return result.getResponseCode() == 0;
    }

    public boolean isSubscriptionUpdateSupported() {

        if (isClientUnavailable()) {
            return false;
        }

        if (!billingClient.isReady()) {
            return false;
        }

        BillingResult result = billingClient.isFeatureSupported("subscriptionsUpdate");
        return result.getResponseCode() == 0;
    }

    /**
     * Failed consumption reaches no listener.
     */
    void onConsumedProduct(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            if (listener != null) {
                listener.onConsumeFinished();
            }
        }
    }

    /**
     * Failed SKU queries are dropped; success delivers the list as a SKU-keyed map.
     */
    void onSkuDetailsRetrieved(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == 0) {
            if (listener != null) {
                listener.onSkuDetailsLoaded(toSkuDetailsMap(skuDetailsList));
            }
        }
    }

    // Unavailable when the client could not be built or the connection was ended.
    public boolean isClientUnavailable() {
        return billingClient == null;
    }

    public void endConnection() {

        if (isClientUnavailable()) {
            return;
        }

        // Cleared before disconnecting so results still in flight find no listener.
        listener = null;

        // Closes the service connection and the client's executor.
        billingClient.endConnection();

        // Nulled on every path past the early return.
        billingClient = null;
    }

    /**
     * Null or empty input gives an empty map; null entries and blank SKUs are skipped, and a
     * repeated SKU keeps the last, e.g. a, null, a2 gives one entry a mapped to a2.
     */
    public final Map<String, SkuDetails> toSkuDetailsMap(List<SkuDetails> skuDetailsList) {
        Map<String, SkuDetails> skuDetails = new HashMap<>();
        if (skuDetailsList == null || skuDetailsList.size() <= 0) {
            return skuDetails;
        }
        for (SkuDetails sku : skuDetailsList) {
            if (sku != null) {
                String skuStr = sku.getSku();
                if (!TextUtils.isEmpty(skuStr)) {
                    skuDetails.put(skuStr, sku);
                }
            }
        }
        return skuDetails;
    }

    /**
     * Implemented by the hosting screen; BillingHelper skips each call when no listener is set.
     */
    public interface BillingListener {
        void onSubscriptionsCleared();

        void onPurchasesRestored();

        void onPurchaseFound(Purchase purchase);

        void onConsumeFinished();

        void onBillingReady();

        void onSkuDetailsLoaded(Map<String, SkuDetails> skuDetails);
    }
}
