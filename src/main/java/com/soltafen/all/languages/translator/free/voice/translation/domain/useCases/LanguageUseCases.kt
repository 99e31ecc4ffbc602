/*
 * Serves a language picker and a swap action on top of LanguageRepository, and runs each public
 * call on the IO dispatcher. A screen category of 1 targets the stored output language, and any
 * other value targets the input language. fetchLanguages records the stored code as the applied
 * one, and updateLanguages records the user's pick. applyLanguage compares the two, so it writes
 * only after the pick has been set and only when it differs from the applied code. Returned lists
 * put the selected item first, then order the rest by full name.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.LanguageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Screen category: 0 = input language, 1 = output language
open class LanguageUseCases(
    private val repository: LanguageRepository
)
{

    /**
     * Set from storage by fetchLanguages; applyLanguage skips the write when the pending pick
     * equals this value.
     */
    private var appliedLanguageCode: String? = null
    /**
     * Pending pick, set by updateLanguages; while it stays null or empty, applyLanguage returns
     * false.
     */
    private var languageCode: String? = null

    /**
     * For category 1 with stored code "fr", the "fr" item is marked selected and sorted to the
     * front, and the others follow by full name. If no item has that code, nothing is marked and
     * the list is ordered by name.
     */
    suspend fun fetchLanguages(screenCategory: Int): List<ItemLanguage> = withContext(Dispatchers.IO)
    {
        // Get correct selected language code

        val selectedLanguageCode = if (screenCategory == 1)
                repository.getOutputLanguageCode()
            else
                repository.getInputLanguageCode()


        // Load languages

        val languages = repository.getLanguages()


        // Mark selected language

        val selectedLanguage = languages.find { it.getLanguageCode() == selectedLanguageCode   }

        selectedLanguage?.setSelected(1)

        // Save current state
        appliedLanguageCode = selectedLanguageCode

        delay(400)

        // Sort languages
        languages.sortedWith(compareByDescending<ItemLanguage> { it.isSelected() }
            .thenBy { it.getLanguageFullName() })
    }

    suspend fun onQueryTextChange(newText: String?): List<ItemLanguage> = withContext(Dispatchers.IO) {
        val languagesList = repository.getLanguages()


        // If input is empty or whitespace, return full list
        if (newText.isNullOrBlank()) {
            // Null, empty or whitespace-only text returns the repository list as loaded,
            // unfiltered and unsorted.
            return@withContext languagesList
        }

        // Apply search filter
        val query = newText.lowercase()
        // Matching is a case-insensitive prefix test on the full name or the code, so "EN" keeps
        // an item whose name starts with "English"; a null name or code throws through the !!
        // operator.
        languagesList.filter {
            it.getLanguageFullName()!!.startsWith(
                query,
                ignoreCase = true
            ) || it.getLanguageCode()!!.startsWith(query, ignoreCase = true)
        }
    }


    suspend fun applyLanguage(screenCategory: Int): Boolean = withContext(Dispatchers.IO) {

        // This also returns false when both codes are still null.
        if (appliedLanguageCode==languageCode) return@withContext false


        // Skip update if no language selected
        if (languageCode.isNullOrEmpty()) return@withContext false


        Log.d("TAG_MyTag", "UseCaseLanguageTranslation: applyLanguage: $languageCode")

        // Update code in store
        if (screenCategory == 1) {
            // The !! relies on the empty check above, which has already excluded null.
            repository.setOutputLanguageCode(languageCode!!)

        } else {
            repository.setInputLanguageCode(languageCode!!)
        }

        // True tells the caller that the stored code was changed.
        true
    }



    suspend fun updateLanguages(selectedLanguageCode: String):List<ItemLanguage> = withContext(Dispatchers.IO)
    {

        // Remembered so the next applyLanguage call can store it.
        languageCode = selectedLanguageCode

        // Load languages
        val languages = repository.getLanguages()

        // 1. Mark selected language
        val selectedLanguage = languages.find { (it.getLanguageCode() == selectedLanguageCode) }
        selectedLanguage?.setSelected(1)

        // 2. Sort languages
        languages.sortedWith(
            compareByDescending<ItemLanguage> { it.isSelected() }
                .thenBy { it.getLanguageFullName() }
        )

    }


    suspend fun getInputItemLanguage(): ItemLanguage = withContext(Dispatchers.IO) {
        getSelectedLanguage(0)
    }


    suspend fun getOutputItemLanguage(): ItemLanguage = withContext(Dispatchers.IO) {
        getSelectedLanguage(1)
    }


    private suspend fun getSelectedLanguage(screenCategory: Int): ItemLanguage {
        val selectedLanguageCode =
            if (screenCategory == 1) {
                repository.getOutputLanguageCode()
            } else {
                repository.getInputLanguageCode()
            };

        val listOfLanguages : List<ItemLanguage> = repository.getLanguages()

        // Throws NullPointerException when the stored code matches no item in the list.
        return listOfLanguages.find { (it.getLanguageCode() == selectedLanguageCode) }!!;
    }


    suspend fun onLanguageInterChangeClick(): Pair<ItemLanguage, ItemLanguage> = withContext(Dispatchers.IO) {


        // Get previous input/output languages
        val inputLanguage = getInputItemLanguage()
        val outputLanguage = getOutputItemLanguage()

        // Swap the stored languages
        repository.setInputLanguageCode(outputLanguage.getLanguageCode()!!)
        repository.setOutputLanguageCode(inputLanguage.getLanguageCode()!!)

        // First is the new input language, second is the new output language.
        Pair(outputLanguage, inputLanguage)
    }

    /** The steps by the names of the language selection view model (ViewModelLanguageTranslation). */
    suspend fun updateLanguage(selectedLanguageCode: String): List<ItemLanguage> = updateLanguages(selectedLanguageCode)
    suspend fun filterLanguages(query: String?): List<ItemLanguage> = onQueryTextChange(query)
    suspend fun getInputLanguage(): ItemLanguage = getInputItemLanguage()
    suspend fun getOutputLanguage(): ItemLanguage = getOutputItemLanguage()
    suspend fun interchangeLanguages(): Pair<ItemLanguage, ItemLanguage> = onLanguageInterChangeClick()
}

