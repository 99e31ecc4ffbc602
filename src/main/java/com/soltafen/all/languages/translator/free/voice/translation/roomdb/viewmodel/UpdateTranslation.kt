/*
 * Suspending extension that passes a whole TranslationItem to the repository's updateTranslation,
 * so it must be called from a coroutine or another suspend function.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.TranslationItem

suspend fun TranslatorViewModel.updateTranslation(item: TranslationItem) {
    repository.updateTranslation(item)
}
