/*
 * After a short pause, loads the language list, picks the entry that matches the device's first
 * locale (or English on an empty locale list), stores its code and publishes the list unchanged.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModelLanguage.fetchLanguages() {
        viewModelScope.launch {
            delay(300)

            val languages = useCase.getLanguages()
            val locales = useCase.getConfiguration()?.locales
            Log.d("TAG_MAGIC", "fetchLanguages: $locales")
            // English is only chosen when the device reports an empty locale list
            val enByDefault = when (locales != null && locales.isEmpty()) {
                true -> languages.find { it.languageCode == "en" }
                false -> {
                    // This line also runs when locales is null, and get(0) is only reached on a
                    // non-empty list.
                    val lang = locales?.get(0)?.language ?: ""
                    languages.find { it.languageCode == lang }
                }
            }
            // When nothing matches, a null code is stored.
            useCase.setSelectedLanguageCode(enByDefault?.languageCode)

            languagesLiveData.postValue(languages)
        }
    }
