/*
 * Decides whether a tapped country detail may open: true when it is not premium or is already
 * unlocked, otherwise null, never false.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail

class CountryDetailsUseCaseOnItemClick(
    private val detail: ItemCountryDetail,
) {
    suspend operator fun invoke(): Boolean? {
        return when {
            !detail.isPremium || detail.isUnlock -> true
            else -> null
        }
    }
}
