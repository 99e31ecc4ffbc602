/*
 * Fetches the stored AI-dictionary credit and publishes both the numeric count and a matching
 * `CreditStatus`.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiDictionary

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import state.CreditStatus

internal fun ViewModelAIDictionary.checkAIDictionaryCredit() {
    viewModelScope.launch {
        when (val count = creditUseCase.repository.fetchCredit()) {
            // A null credit leaves `creditCount` unchanged and marks the status Unknown.
            null -> creditStatus.postValue(CreditStatus.Unknown)
            else -> {
                creditCount.postValue(count.toInt())
                // For example, 3 posts Available, while 0 or any negative count posts None.
                creditStatus.postValue(if (count > 0) CreditStatus.Available else CreditStatus.None)
            }
        }
    }
}
