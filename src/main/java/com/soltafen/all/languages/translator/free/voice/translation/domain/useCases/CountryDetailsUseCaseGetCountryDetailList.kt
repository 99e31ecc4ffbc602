/*
 * Refills the shared countryDetailList from the repository, then returns a copy of it after a 400
 * ms pause.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail
import kotlinx.coroutines.delay

class CountryDetailsUseCaseGetCountryDetailList(
    private val useCase: CountryDetailsUseCase,
    private val id: Long?
) {
    suspend operator fun invoke(): List<ItemCountryDetail> {
        return useCase.countryDetailList.apply {
            // Without an id every entry is unlocked
            val isViaDeeplink = id == null
            useCase.repository.getCountryDetails().onEach { if (isViaDeeplink) it.isUnlock = true }.let {
                // Clearing first replaces the earlier contents instead of adding to them, so
                // repeated calls leave no duplicate entries.
                clear()
                addAll(it)
            }
            // Each call therefore takes at least 400 ms.
            delay(400L)
        }.toList()
    }
}
