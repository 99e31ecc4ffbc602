// Stand-in for the entry class of the Play Billing client (com.android.billingclient:billing 4.0.0). The served
// package is on the class path, but under Robolectric it finds no Play Store: it answers BILLING_UNAVAILABLE and never
// delivers product details. This class takes the served class's place (it comes first on the class path); the served
// BillingResult, SkuDetails, Purchase and params classes are used as they are.
// It connects, lists the products of PlayStoreStandIn with their prices, owns no purchase and completes no purchase:
// a launched purchase comes back USER_CANCELED, so the app stays unpaid. Only test code adds owned purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
        String IN_APP_ITEMS_ON_VR = "inAppItemsOnVr";
        String SUBSCRIPTIONS_ON_VR = "subscriptionsOnVr";
        String PRICE_CHANGE_CONFIRMATION = "priceChangeConfirmation";
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract int getConnectionState();

    public abstract BillingResult isFeatureSupported(String feature);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public abstract void endConnection();

    public abstract void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener);

    public abstract void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener);

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract boolean isReady();

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new StandInClient(listener);
        }
    }

    /** Answers on the main thread, as the served client does. */
    private static final class StandInClient extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesListener;
        private int state = ConnectionState.DISCONNECTED;

        StandInClient(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        private BillingResult notReady() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }

        @Override
        public int getConnectionState() {
            return state;
        }

        @Override
        public boolean isReady() {
            return state == ConnectionState.CONNECTED;
        }

        @Override
        public void startConnection(final BillingClientStateListener listener) {
            if (state == ConnectionState.CLOSED) {
                main.post(() -> listener.onBillingSetupFinished(notReady()));
                return;
            }
            // The client goes straight from DISCONNECTED to CONNECTED and setup always succeeds,
            // with no CONNECTING phase and no binding to the Play service as the served client
            // has; only a closed client gets a failure.
            state = ConnectionState.CONNECTED;
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            state = ConnectionState.CLOSED;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // Any feature name, known or not, is answered OK once connected, whereas the served
            // client checks the feature against the installed Play Store and can answer
            // FEATURE_NOT_SUPPORTED.
            if (!isReady()) {
                return notReady();
            }
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
            if (!isReady()) {
                main.post(() -> listener.onSkuDetailsResponse(notReady(), null));
                return;
            }
            final List<SkuDetails> details = PlayStoreStandIn.details(params.getSkuType(), params.getSkusList());
            main.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
        }

        @Override
        public Purchase.PurchasesResult queryPurchases(String skuType) {
            if (!isReady()) {
                return new Purchase.PurchasesResult(notReady(), null);
            }
            return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), PlayStoreStandIn.owned(skuType));
        }

        @Override
        public void queryPurchasesAsync(String skuType, final PurchasesResponseListener listener) {
            final Purchase.PurchasesResult r = queryPurchases(skuType);
            main.post(() -> listener.onQueryPurchasesResponse(r.getBillingResult(),
                    r.getPurchasesList() != null ? r.getPurchasesList() : new ArrayList<Purchase>()));
        }

        @Override
        public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
            // History is always an empty list, even when PlayStoreStandIn holds owned purchases,
            // where the served client returns the records Play keeps.
            main.post(() -> listener.onPurchaseHistoryResponse(isReady() ? result(BillingResponseCode.OK, "") : notReady(), new ArrayList<PurchaseHistoryRecord>()));
        }

        /** No one pays here: the purchase sheet "closes" without a purchase. */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) {
                final BillingResult r = notReady();
                main.post(() -> purchasesListener.onPurchasesUpdated(r, null));
                return r;
            }
            // No purchase screen opens, unlike the served client: the listener always hears
            // USER_CANCELED with a null list while the call itself returns OK, so a purchase
            // started in the app never ends paid.
            main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "The purchase was not completed."), null));
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
            final BillingResult r = !isReady() ? notReady()
                    : PlayStoreStandIn.acknowledge(params.getPurchaseToken()) ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
            main.post(() -> listener.onAcknowledgePurchaseResponse(r));
        }

        @Override
        public void consumeAsync(ConsumeParams params, final ConsumeResponseListener listener) {
            final String token = params.getPurchaseToken();
            final BillingResult r = !isReady() ? notReady()
                    : PlayStoreStandIn.consume(token) ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
            main.post(() -> listener.onConsumeResponse(r, token));
        }

        @Override
        public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, final PriceChangeConfirmationListener listener) {
            // Always FEATURE_NOT_SUPPORTED, without the price-change dialog the served client
            // shows.
            main.post(() -> listener.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "")));
        }
    }
}
