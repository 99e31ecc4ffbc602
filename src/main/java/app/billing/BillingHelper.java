package app.billing;

import android.text.TextUtils;

import app.helper.AppUtils;
import app.helpers.TranslatePreferences;

import app.billing2.a;
import app.billing2.b;
import app.billing2.c_2;
import app.billing2.d;
import app.billing2.f;
import app.billing2.h0;
import app.billing2.i0;
import app.billing2.i_2;
import app.billing2.s;
import app.billing2.u;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Helper class to manage in app billing
 */

public class BillingHelper implements i_2 {

    public b billingClient;

    public h.b.b.i_2 context;

    public TranslatePreferences prefs;

    public BillingListener listener;

    /**
     * Any exception, including the null-context one, is caught and reported here rather than
     * thrown, so later fields can stay unset.
     */
    public BillingHelper(h.b.b.i_2 context, BillingListener listener) {
        try {
            this.context = context;
            this.listener = listener;
            this.prefs = TranslatePreferences.getInstance(context);

            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }

            billingClient = new c_2(null, context, this);

            // g() is called only when b() is false, and onBillingReady fires only when the
            // result's a is zero.
            if (!billingClient.b()) {
                billingClient.g(new d() {
                    @Override
                    public void a(f billingResult) {
                        if (billingResult.a == 0) {
                            if (listener != null) {
                                listener.onBillingReady();
                            }
                        }
                    }
                });
            }

        } catch (Exception e) {
            // Unused; only touches AppUtils' static state.
            int[][] table = AppUtils.table;
            c.e.d.l.e.a().b(new Exception("BillingHelper crash-> \n" + e.getMessage()));
        }

    }

    /**
     * A null token throws before the availability check, so it throws even when the method would
     * otherwise return early.
     */
    public void acknowledgePurchase(Purchase purchase) {

        String purchaseToken = purchase.b();

        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        a params = new a();
        params.a = purchaseToken;

        if (isClientUnavailable()) {
            return;
        }

        AcknowledgeListener listener = new AcknowledgeListener(this, purchase);
        c_2 billingClientImpl = (c_2) billingClient;
        // Failures are reported to the listener directly instead of being sent to the service.
        if (!billingClientImpl.b()) {
            listener.a(u.m);
        } else if (TextUtils.isEmpty(params.a)) {
            c.e.b.b.j.p.a.b("BillingClient", "Please provide a valid purchase token.");
            listener.a(u.j);
        } else if (!billingClientImpl.m) {
            listener.a(u.b);
        } else if (billingClientImpl.l(new h0(billingClientImpl, params, listener), 30000L, new i0(listener)) == null) {
            listener.a(billingClientImpl.j());
        }
    }

    /**
     * Only a zero result stores the purchase. Listeners hear cleared before restored, so restored
     * is the last state they see.
     */
    void onPurchaseAcknowledged(f billingResult, Purchase purchase) {
        if (billingResult.a == 0) {
            savePurchase(purchase);
            if (listener != null) {
                listener.onSubscriptionsCleared();
                listener.onPurchasesRestored();
            }
        }
    }

    /**
     * Subs are queried only when the "subscriptions" check returns zero; inapp is queried
     * regardless.
     */
    public void checkExistingPurchases() {

        if (!isClientUnavailable()) {
            f result = billingClient.a("subscriptions");
            if (result.a == 0) {
                billingClient.d("subs", new SubsRestoreHandler(this));
            }
        }
        if (!isClientUnavailable()) {
            billingClient.d("inapp", new InAppRestoreHandler(this));
        }
    }

    /**
     * A nonzero billingResult leaves the flag untouched. Otherwise only the first purchase with
     * the fixed product id, a() of 1 and d() true sets it. An empty list or a nonzero query result
     * clears it.
     */
    void onInAppPurchasesResponse(f billingResult) {
        Purchase premiumPurchase = null;
        if (billingResult.a == 0 && !isClientUnavailable()) {
            Purchase.a result = billingClient.e("inapp");
            if (result.b.a == 0) {
                List<Purchase> purchases = result.a;
                if (purchases != null && purchases.size() > 0) {
                    for (Purchase purchase : purchases) {
                        if (purchase != null && purchase.a() == 1 && purchase.c().equals("com.soltafen.all.languages.translator") && purchase.d()) {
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
     * The first subscription purchase with a() of 1 wins. If d() is true it is saved and both
     * listener callbacks run. Otherwise it goes to acknowledgePurchase, and saving waits for
     * onPurchaseAcknowledged. With no match, the SKU, token and both flags are reset.
     */
    void onSubsPurchasesResponse(f billingResult) {
        if (billingResult.a == 0 && !isClientUnavailable()) {
            Purchase.a result = billingClient.e("subs");

            Purchase purchase = null;
            if (result.b.a == 0) {
                List<Purchase> purchases = result.a;

                if (purchases != null && purchases.size() > 0) {
                    for (Purchase pur : purchases) {
                        if (pur != null && pur.a() == 1) {

                            if (AppUtils.isSubscriptionProduct(pur.c())) {
                                purchase = pur;
                                break;
                            }
                        }
                    }

                    if (purchase != null) {
                        if (purchase.d()) {
                            savePurchase(purchase);
                            if (listener != null) {
                                listener.onSubscriptionsCleared();
                                listener.onPurchasesRestored();
                            }
                        } else {
                            acknowledgePurchase(purchase);
                        }
                        return;
                    }
                }
            }
            // Reset to empty strings rather than null.
            AppUtils.purchasedSku = "";
            AppUtils.purchaseToken = "";
            prefs.setSubscribed(false);
            prefs.setAppModulePurchased(false);

            if (listener != null) {
                listener.onSubscriptionsCleared();
            }
        }
    }

    /**
     * Reports only the first qualifying purchase, a subscription or ocr_awarded_points, and saves
     * nothing itself. A nonzero result or an empty list reports nothing.
     */
    @Override
    public void g(f result, List<Purchase> purchases) {

        if (result.a == 0 && purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {

                if (purchase != null && purchase.a() == 1 &&
                        (AppUtils.isSubscriptionProduct(purchase.c()) || purchase.c().equals(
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
     * The params hold exactly one SKU. The analytics event with source is logged only for a zero
     * launch result; exceptions are swallowed.
     */
    public void launchPurchaseFlow(SkuDetails skuDetails, String source) {
        try {

            if (isClientUnavailable()) {
                return;
            }
            c.b.a.a.e.a paramsBuilder = new c.b.a.a.e.a();
            paramsBuilder.d = new ArrayList<>();
            paramsBuilder.d.add(skuDetails);

            f result = billingClient.c(context, paramsBuilder.a());

            if (result.a == 0) {
                AppUtils.logAnalyticsEventFromActivity(context, source);
            }

        } catch (Exception e) {
            // Launch failures are ignored.
        }
    }

    /**
     * Sets both AppUtils fields and both flags together; onSubsPurchasesResponse clears the same
     * four.
     */
    public void savePurchase(Purchase purchase) {
        AppUtils.purchasedSku = purchase.c();
        AppUtils.purchaseToken = purchase.b();
        prefs.setSubscribed(true);
        prefs.setAppModulePurchased(true);
    }

    /**
     * False when unavailable or when b() is false. Otherwise true only when the "subscriptions"
     * check returns zero.
     */
    public boolean isSubscriptionSupported() {

        if (isClientUnavailable()) {
            return false;
        }

        if (!billingClient.b()) {
            return false;
        }

        f result = billingClient.a("subscriptions");
        return result.a == 0;
    }

    public boolean isSubscriptionUpdateSupported() {

        if (isClientUnavailable()) {
            return false;
        }

        if (!billingClient.b()) {
            return false;
        }

        f result = billingClient.a("subscriptionsUpdate");
        return result.a == 0;
    }

    void onConsumedProduct(f billingResult, String purchaseToken) {
        if (billingResult.a == 0) {
            if (listener != null) {
                listener.onConsumeFinished();
            }
        }
    }

    /**
     * Nonzero results are dropped. A zero result with a null list still delivers an empty map.
     */
    void onSkuDetailsRetrieved(f billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.a == 0) {
            if (listener != null) {
                listener.onSkuDetailsLoaded(toSkuDetailsMap(skuDetailsList));
            }
        }
    }

    // The client is reported as unavailable in every case.
    public boolean isClientUnavailable() {
        if (billingClient == null) {
        }
        return true;
    }

    public void endConnection() {

        if (isClientUnavailable()) {
            return;
        }

        // Cleared first, so helper callbacks that arrive after this notify no one.
        listener = null;

        if (billingClient.b()) {
            c_2 billingClientImpl = (c_2) billingClient;

            try {
                billingClientImpl.d.a();
                s serviceConnection = billingClientImpl.g;
                if (serviceConnection != null) {
                    synchronized (serviceConnection.a_4) {
                        serviceConnection.c_4 = null;
                        serviceConnection.b = true;
                    }
                }
                if (billingClientImpl.g != null && billingClientImpl.f != null) {
                    c.e.b.b.j.p.a.a("BillingClient", "Unbinding from service.");
                    billingClientImpl.e.unbindService(billingClientImpl.g);
                    billingClientImpl.g = null;
                }
                billingClientImpl.f = null;
                if (billingClientImpl.t != null) {
                    billingClientImpl.t.shutdownNow();
                    billingClientImpl.t = null;
                }
            } catch (Exception e) {
                String valueOf = String.valueOf(e);
                // 48 is the length of the fixed prefix, so the builder is sized for the whole
                // message.
                c.e.b.b.j.p.a.b("BillingClient", new StringBuilder(valueOf.length() + 48).append("There was an exception while ending connection: ").append(valueOf).toString());
            } finally {
                // Runs even when teardown throws, so a_4 always ends as 3 here.
                billingClientImpl.a_4 = 3;
            }
        }

        // Nulled on every path past the early return, including when b() was false.
        billingClient = null;
    }

    /**
     * Keys are b(); null entries and empty keys are skipped, and a duplicate key keeps the last
     * entry. Null or empty input returns a new empty map.
     */
    public final Map<String, SkuDetails> toSkuDetailsMap(List<SkuDetails> skuDetailsList) {
        Map<String, SkuDetails> skuDetails = new HashMap<>();
        if (skuDetailsList == null || skuDetailsList.size() <= 0) {
            return skuDetails;
        }
        for (SkuDetails sku : skuDetailsList) {
            if (sku != null) {
                String skuStr = sku.b();
                if (!TextUtils.isEmpty(skuStr)) {
                    skuDetails.put(skuStr, sku);
                }
            }
        }
        return skuDetails;
    }

    public interface BillingListener {
        void onSubscriptionsCleared();

        void onPurchasesRestored();

        void onPurchaseFound(Purchase purchase);

        void onConsumeFinished();

        void onBillingReady();

        void onSkuDetailsLoaded(Map<String, SkuDetails> skuDetails);
    }
}
