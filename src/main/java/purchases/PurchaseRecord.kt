package purchases

import com.belberen.billing.dataClasses.ProductType

/** One purchase Play Billing reports: its product and whether it is a one-time product or a subscription. */
data class PurchaseRecord(val productId: String, val productType: ProductType)
