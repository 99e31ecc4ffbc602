package com.belberen.billing.dataClasses

/**
 * The two kinds of Play product: one-time purchases (INAPP) and subscriptions (SUBS). V2 and V3 name the
 * subscription kind `subs`.
 */
enum class ProductType {
    INAPP,
    SUBS;

    companion object {
        val subs = SUBS
    }
}
