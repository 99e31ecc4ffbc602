// Stand-in for the product details of Play Billing 5 and later (the served client, 4.0.0, has SkuDetails only):
// what V4's screens hand on between the store and their billing manager. The billing stand-in lists none.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
