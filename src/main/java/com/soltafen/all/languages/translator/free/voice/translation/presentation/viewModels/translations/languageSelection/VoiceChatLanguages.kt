package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.languageSelection

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

/*
 * ViewModelLanguageTranslation's steps by the voice chat screen's names: the chat's two languages (input and
 * output, as ItemLanguage), loaded and swapped; the language list of one side (or of all the languages, with their
 * countries' flags) put in the list that the language picker shares.
 */

val ViewModelLanguageTranslation.inputLiveData: LiveData<ItemLanguage>
    get() = inputLanguageLiveData.map { it as ItemLanguage }

val ViewModelLanguageTranslation.outputLiveData: LiveData<ItemLanguage>
    get() = outputLanguageLiveData.map { it as ItemLanguage }

/** Loads the chat's input and output languages. */
fun ViewModelLanguageTranslation.loadLanguages() {
    getInputItemLanguage()
    getOutputItemLanguage()
}

/** Puts every language, with its country's flag, in the picker's list. */
fun ViewModelLanguageTranslation.loadCountries() = onQueryTextChange("")

/** Puts the languages of one side in the picker's list, that side's language first (0: input, 1: output). */
fun ViewModelLanguageTranslation.showLanguages(isInput: Boolean) = fetchLanguages(if (isInput) 0 else 1)

/** Swaps the input and output languages. */
fun ViewModelLanguageTranslation.swapLanguages() = onLanguageInterChangeClick()
