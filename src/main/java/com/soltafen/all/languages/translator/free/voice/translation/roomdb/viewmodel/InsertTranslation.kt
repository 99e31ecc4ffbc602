/*
 * Suspending extension that hands a TranslationItem to the repository's insert, so callers must
 * run it inside a coroutine.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.TranslationItem

suspend fun TranslatorViewModel.insertTranslation(item: TranslationItem) {
    repository.insert(item)
}
