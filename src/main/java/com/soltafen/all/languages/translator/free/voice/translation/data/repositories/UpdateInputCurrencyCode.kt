/*
 * Saves the chosen input currency where getInputCurrencyCode reads it back.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import androidx.core.content.edit

/**
 * Updates the selected input currency code.
 */
suspend fun RepositoryCurrencyImpl.updateInputCurrencyCode(value: String) {
    // The key must match the reader's key; the edit block applies the write asynchronously by
    // default.
    creditsPreferences.sharedPreferences.edit { putString("input_currency_code", value) }
}
