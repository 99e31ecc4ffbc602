/*
 * Appends the languages for mLangCode to myArray and copies each one whose full name contains txt
 * into mArrayLanguage, ignoring case. It then passes mArrayLanguage to callback and clears
 * LanguageRepository.isSearching.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.repository

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem

import languages.LanguageProvider

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.searchLanguage(
    callback: (result: ArrayList<LanguageItem>) -> Unit,
    mArrayLanguage: ArrayList<LanguageItem>,
    myArray: ArrayList<LanguageItem>,
    mLangCode: String,
    txt: String,
) {
    // The scan runs on Dispatchers.IO, and await suspends the caller until it ends, so callback
    // runs afterwards in the caller's context. If the block fails, await rethrows, so the lines
    // after it only run when the scan completes.
    async(Dispatchers.IO + LanguageRepository.exceptionHandler) {
        run {

            myArray.addAll(LanguageProvider.getLanguages(mLangCode))

            for (item in myArray) {
                // For example, txt "ISH" matches "English" and "Spanish". An empty txt matches
                // every item.
                if (item.languageFullName.lowercase(Locale.ROOT)
                        .contains(txt.lowercase(Locale.getDefault()))
                ) {
                    mArrayLanguage.add(item)
                }
            }
        }
    }.await()

    callback.invoke(mArrayLanguage)
    LanguageRepository.isSearching = false
}
