/*
 * Saves the picked currency code from the shared UseCaseCurrencySelection state as the input
 * currency (mode 1) or output currency, and reports whether it wrote anything. invoke runs
 * invokeSuspend on a fresh instance built from the same values.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class ApplyCurrencyLambda(private val lambda: Int, private val fx: UseCaseCurrencySelection) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ): Any? {
        val l = ApplyCurrencyLambda(lambda, fx)
        return l.invokeSuspend(Unit)
    }

    suspend fun invokeSuspend(result: Any?): Any? {
        val repository = this@ApplyCurrencyLambda.fx.repository
        // inputCode holds the stored code set by FetchCurrenciesLambda, so picking the currency
        // already saved returns false with no write.
        if (this@ApplyCurrencyLambda.fx.inputCode == this@ApplyCurrencyLambda.fx.selectedCode) {
            return false
        }
        val selectedCode = this@ApplyCurrencyLambda.fx.selectedCode
        // Two nulls already returned false above, so this catches a null or empty pick made when
        // inputCode differs.
        if (selectedCode == null || selectedCode.isEmpty()) {
            return false
        }
        Log.d("TAG_MyTag", "UseCaseCurrencySelection: applyLanguage: " + this@ApplyCurrencyLambda.fx.selectedCode)
        val lambda = this@ApplyCurrencyLambda.lambda
        // Mode 1 stores the input currency, any other mode the output currency.
        when (lambda) {
            1 -> repository.setInputCurrencyCode(selectedCode)
            else -> repository.setOutputCurrencyCode(selectedCode)
        }
        return true
    }
}
