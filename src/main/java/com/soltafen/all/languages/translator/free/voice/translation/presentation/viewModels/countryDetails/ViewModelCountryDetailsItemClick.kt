package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.countryDetails

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail
import events.ItemAccessEvent
import navigation.OpenCountryDetail

/**
 * A stored false blocks access even when credits remain.
 */
internal suspend fun ViewModelCountryDetails.itemClick(item :ItemCountryDetail) {
    // Without a stored decision for the item, access depends on the remaining credits
    val next = useCase
        .checkItem(item = item)
        ?: confidenceGate.repository.hasCredits()
    // When access is denied, the event carries next, which is always false here.
    if (next) clickEvent.g(OpenCountryDetail(item = item))
    else clickEvent.g(ItemAccessEvent(next = next))
}
