package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.repository

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.logException

/** V3's language search (LanguageActivity): the owner of searchLanguage (LanguageRepositorySearch.kt). */
object LanguageRepository {

    val exceptionHandler = CoroutineExceptionHandler { _, e -> logException("LanguageRepository", e) }

    /** Set while a search runs; searchLanguage clears it once its callback has returned. */
    @Volatile
    var isSearching = false

    /**
     * Hands callback, on the main thread, the languages whose full name contains keyword, built for the
     * selection languageCode. A search asked for while one runs is skipped.
     */
    fun search(keyword: String, languageCode: String, callback: (ArrayList<LanguageItem>) -> Unit) {
        if (isSearching) return
        isSearching = true
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            try {
                searchLanguage(callback, ArrayList(), ArrayList(), languageCode, keyword)
            } finally {
                isSearching = false
            }
        }
    }
}
