/*
 * Hands the translation item unchanged to the repository's insert call; being a suspend extension,
 * it can only be called from a coroutine or another suspend function.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem

internal suspend fun TranslatorViewModel.insertTranslation(item: TranslationItem) {
    repository.insertTranslation(item)
}
