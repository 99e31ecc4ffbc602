/*
 * After a short pause, loads the in-app language list, marks the entry that matches the device's
 * first locale as selected (or English on an empty locale list), stores its code and publishes the
 * list.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModelInAppLanguage.fetchLanguages() {
        viewModelScope.launch {
            delay(300)

            val languages = useCase.getInAppLanguages()
            // This is null when the use case returns no configuration, and that case takes the
            // false branch below.
            val locales = useCase.getConfiguration()?.locales
            Log.d("TAG_MAGIC", "fetchLanguages: $locales")
            // English is only chosen when the device reports an empty locale list
            val enByDefault = when (locales != null && locales.isEmpty()) {
                true -> languages.find { it.languageCode == "en" }
                false -> {
                    val lang = locales?.get(0)?.language ?: ""
                    languages.find { it.languageCode == lang }
                }
            }
            // When nothing matches, no entry is marked and a null code is stored.
            enByDefault?.setSelected(1)
            useCase.setSelectedLanguageCode(enByDefault?.languageCode)

            languagesLiveData.postValue(languages)
        }
    }
