package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem
import databinding.LayoutEntrancePremiumOfferItemBinding

/** The entrance offer page's yearly offer: its price line shows the plan's price. */
fun LayoutEntrancePremiumOfferItemBinding.bindItem(item: PremiumChildItem) {
    offerPrice.text = item.price
}
