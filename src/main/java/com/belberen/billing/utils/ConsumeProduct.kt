/*
 * Asks the billing client to consume a purchase, but only when one of its SKUs appears in
 * productIds.
 */
package com.belberen.billing.utils

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

internal fun consumeProduct(
    purchase: Purchase,
    billingClient : BillingClient,
    productIds: List<String>,
){
    // If no SKU matches, including when productIds is empty, the purchase is left unconsumed.
    val shouldConsumeItem = purchase.skus.any { it in productIds }
    if (!shouldConsumeItem) return
    val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
    billingClient.consumeAsync(
        ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(),
    ) { billingResult, token ->
    }
}
