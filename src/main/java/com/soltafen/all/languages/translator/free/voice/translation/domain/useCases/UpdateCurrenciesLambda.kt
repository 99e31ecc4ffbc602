/*
 * Records a new pick in fx.selectedCode and returns copies of fx.currencies with that item flagged
 * and sorted first. ApplyCurrencyLambda later reads selectedCode to save it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCurrency
import kotlinx.coroutines.CoroutineScope

class UpdateCurrenciesLambda (
    private val fx: UseCaseCurrencySelection,
    private val lambda: String?
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ): Any? {
        val l = UpdateCurrenciesLambda(fx,lambda)
        return l.invokeSuspend(Unit)
    }

    suspend fun invokeSuspend(result: Any?): Any? {
        // 1. Update State

        fx.selectedCode = lambda

        // 2. Clone and Update Flags
        val newReturnList =
            fx.currencies.toList().map { language ->
                language.copy()
            }
        // A null or unknown code matches nothing, so the copies come back in their original order.
        newReturnList.find { language ->
            language.requestCode == lambda
        }?.isSelected = 1
        // 3. Sort and return the new list (selected item first)
        return newReturnList.sortedWith(compareByDescending<ItemCurrency> { it.isSelected })
    }
}
