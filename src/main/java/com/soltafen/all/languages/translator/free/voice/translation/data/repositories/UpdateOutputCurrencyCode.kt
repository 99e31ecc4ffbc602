/*
 * Saves the chosen output currency where getOutputCurrencyCode reads it back.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import androidx.core.content.edit

/**
 * Updates the selected output currency code.
 */
suspend fun RepositoryCurrencyImpl.updateOutputCurrencyCode(value: String) {
    // The key must match the reader's key; the edit block applies the write asynchronously by
    // default.
    creditsPreferences.sharedPreferences.edit { putString("output_currency_code", value) }
}
