package com.soltafen.all.languages.translator.free.voice.translation.helpers.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem

/**
 * Orders V2's premium cards: the card of the product already bought first, the others in the
 * order they were built (bronze, silver, gold; sortedWith keeps equal items in place).
 */
class PremiumItemComparator : Comparator<PremiumParentItem> {
    override fun compare(a: PremiumParentItem, b: PremiumParentItem): Int =
        b.isProductIDPurchased.compareTo(a.isProductIDPurchased)
}
