package billing

import com.belberen.billing.dataClasses.ProductType

/**
 * One plan of a Play product as V2's premium screen lists it (SubscriptionDetailsLoader): the
 * product and plan ids, its formatted price and the free-trial days of its offer (0: none).
 */
data class TranslatorRepository(
    val productId: String,
    val planId: String,
    val productType: ProductType,
    val price: String,
    val daysFreeTrials: Int
)
