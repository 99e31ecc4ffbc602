package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCurrency
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

class QueryTextChangeLambda (
    private val lambda: String?,
    private val fx: UseCaseCurrencySelection
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ): Any? {
        val l = QueryTextChangeLambda(lambda, fx)
        return l.invokeSuspend(Unit)
    }


    suspend fun invokeSuspend(result: Any?): Any? {
        // A null, empty or whitespace-only query returns an unfiltered copy of all currencies.
        val queryText = lambda
        val currentTableList = fx.currencies

        // 2. Determine Output List
        val newReturnList: List<ItemCurrency> = if (queryText.isNullOrBlank()) {
            // No search query: return the whole list
            currentTableList.toList()
        } else {
            // 3. Local Filtering: Filter the full list against the query text
            val lowerCaseQuery = queryText.lowercase(Locale.ROOT)

            // The substring match ignores case, so "us" matches code "USD" or any name containing
            // "us".
            currentTableList.toList().filter { language ->
                // Check if CurrencyName or RequestCode contains the query text (case-insensitive)
                language.currencyName.contains(lowerCaseQuery, ignoreCase = true) ||
                        language.requestCode.contains(lowerCaseQuery, ignoreCase = true)
            }
        }

        // Items are returned as the same objects rather than copies, and the source order is kept.
        return newReturnList
    }
}
