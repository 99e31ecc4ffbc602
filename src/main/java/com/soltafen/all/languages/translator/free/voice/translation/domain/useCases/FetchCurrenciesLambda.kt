/*
 * Builds the currency list for one side of the selection, with the stored code flagged and sorted
 * to the front. invokeSuspend reads the input code in mode 1 and the output code otherwise, and
 * calls fx.fillList when fx.currencies is empty. It then flags the matching copy, records the code
 * in fx.inputCode, waits 400 ms and returns the sorted copies.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCurrency
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.getInputCurrencyCode
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.getOutputCurrencyCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FetchCurrenciesLambda (
    private val lambda: Int,
    private val fx: UseCaseCurrencySelection
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ): Any? {
        val l = FetchCurrenciesLambda(lambda, fx)
        return l.invokeSuspend(Unit)
    }

    suspend fun invokeSuspend(result: Any?): Any? {
        val currentList = fx.currencies
        val repository = fx.repository
        val selectedCode =
            if (lambda == 1) repository.getInputCurrencyCode() else repository.getOutputCurrencyCode()

        // Load the currencies first if the list is still empty.
        if (currentList.isEmpty()) {
            fx.fillList()
        }

        // Copy the items so the selection change doesn't touch the source list.
        val newReturnList = currentList.toList().map { language ->
            language.copy()
        }

        // Mark the item matching the selected code.
        val foundLanguage = newReturnList.find { language ->
            language.requestCode == selectedCode
        }
        foundLanguage?.isSelected = 1
        // ApplyCurrencyLambda compares this with selectedCode to skip re-saving the same currency.
        fx.inputCode  = selectedCode
        delay(400)
        // sortedWith is stable, so with codes A, B, C and B stored the result is B, A, C, if no
        // other copy is flagged.
        return newReturnList.sortedWith(compareByDescending<ItemCurrency> { it.isSelected })
    }
}
