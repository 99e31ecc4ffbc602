/*
 * Reads credits from the repository, posts them as an Int to creditLive and emits a credit event;
 * a null read emits CreditsUnavailable only.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.countryDetails

import state.CreditsUnavailable
import state.HasCredits
import state.NoCredits

internal suspend fun ViewModelCountryDetails.checkCountryDetailsCredit() {
    (confidenceGate.repository.getCredits())
        ?.also { credits ->
            creditLive.g(credits.toInt())
            // For example, 0 or -3 yields NoCredits, while 5 yields HasCredits.
            if (credits <= 0L) creditEvent.g(NoCredits)
            else creditEvent.g(HasCredits)
        }
        ?: creditEvent.g(CreditsUnavailable)
}
