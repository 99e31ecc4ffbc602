// The Play Store behind the BillingClient stand-in: the app's products with their prices, and the purchases the user
// owns. The app never owns anything here; only test code may add a purchase (addOwned) to see the paid state.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayStoreStandIn {
    /** Product id -> product details JSON, as Play returns them. */
    private static final Map<String, String> PRODUCTS = new LinkedHashMap<>();
    private static final List<Purchase> OWNED = new ArrayList<>();

    static {
        // Prices are fixed in USD for every user, where Play quotes each user's local currency and
        // price.
        product("1_month_subscription", "subs", "$2.99", 2990000L, "1 Month Premium", "P1M", "P3D");
        product("3_months_subscription", "subs", "$6.99", 6990000L, "3 Months Premium", "P3M", "P3D");
        product("1_year_subscription", "subs", "$19.99", 19990000L, "1 Year Premium", "P1Y", "P3D");
        product("com.soltafen.all.languages.translator", "inapp", "$4.99", 4990000L, "Remove Ads", null, null);
        product("ocr_awarded_points", "inapp", "$0.99", 990000L, "OCR Points", null, null);
    }

    private PlayStoreStandIn() {
    }

    private static void product(String id, String type, String price, long micros, String title, String period, String trial) {
        try {
            JSONObject o = new JSONObject();
            o.put("productId", id);
            o.put("type", type);
            o.put("price", price);
            o.put("price_amount_micros", micros);
            o.put("price_currency_code", "USD");
            o.put("title", title);
            o.put("description", title);
            if (period != null) {
                o.put("subscriptionPeriod", period);
                o.put("freeTrialPeriod", trial);
            }
            PRODUCTS.put(id, o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The details of the asked products of that type; unknown ids are left out. */
    static List<SkuDetails> details(String type, List<String> ids) {
        List<SkuDetails> out = new ArrayList<>();
        if (ids == null) {
            return out;
        }
        for (String id : ids) {
            String json = PRODUCTS.get(id);
            try {
                if (json != null && new JSONObject(json).getString("type").equals(type)) {
                    out.add(new SkuDetails(json));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    static synchronized List<Purchase> owned(String type) {
        List<Purchase> out = new ArrayList<>();
        for (Purchase p : OWNED) {
            String json = PRODUCTS.get(p.getSkus().get(0));
            try {
                if (json != null && new JSONObject(json).getString("type").equals(type)) {
                    out.add(p);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    static synchronized boolean acknowledge(String token) {
        for (int i = 0; i < OWNED.size(); i++) {
            Purchase p = OWNED.get(i);
            if (p.getPurchaseToken().equals(token)) {
                try {
                    JSONObject o = new JSONObject(p.getOriginalJson());
                    o.put("acknowledged", true);
                    OWNED.set(i, new Purchase(o.toString(), p.getSignature()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    static synchronized boolean consume(String token) {
        for (int i = 0; i < OWNED.size(); i++) {
            if (OWNED.get(i).getPurchaseToken().equals(token)) {
                OWNED.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Test code only: the user owns this product (purchased, acknowledged or not). */
    public static synchronized Purchase addOwned(String productId, String token, boolean acknowledged) {
        try {
            JSONObject o = new JSONObject();
            o.put("orderId", "GPA.0000-" + token);
            o.put("packageName", "com.soltafen.all.languages.translator.free.voice.translation");
            o.put("productId", productId);
            // Purchase time is fixed at 0, not the moment of purchase that Play records.
            o.put("purchaseTime", 0L);
            o.put("purchaseState", 0);
            o.put("purchaseToken", token);
            o.put("acknowledged", acknowledged);
            o.put("autoRenewing", PRODUCTS.containsKey(productId) && PRODUCTS.get(productId).contains("\"subs\""));
            // The signature is empty, whereas Play signs each purchase's JSON with the app's key,
            // so these purchases cannot pass a check against that key.
            Purchase p = new Purchase(o.toString(), "");
            OWNED.add(p);
            return p;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test code only: back to owning nothing. */
    public static synchronized void clearOwned() {
        OWNED.clear();
    }
}
