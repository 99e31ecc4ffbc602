package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.repository

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.logException

/** V3's language search (the picker's search field): searchLanguage filters the list off the main thread. */
object LanguageRepository {
    /** Whether a search is under way. */
    var isSearching = false

    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        isSearching = false
        logException("searchLanguage", e)
    }

    /** The languages (for the selected languageCode) whose name holds keyword, handed to callback on the main thread. */
    fun search(keyword: String, languageCode: String, callback: (ArrayList<LanguageItem>) -> Unit) {
        isSearching = true
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            searchLanguage(callback, ArrayList(), ArrayList(), languageCode, keyword)
        }
    }
}
