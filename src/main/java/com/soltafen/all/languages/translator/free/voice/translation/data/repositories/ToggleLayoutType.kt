/*
 * Flips the stored layout value between 0 and 1 for the checklist and notes screens, saves it, and
 * returns the value just written.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryChecklistImpl.toggleLayoutType(): Int = withContext(Dispatchers.IO) {
    val currentLayoutType = appPreferences.preferences.getInt("checklist_layout", 0)
    // Any value other than 0 maps to 0, so 0 becomes 1, while 1 or a stray 2 becomes 0.
    val newLayoutType = if (currentLayoutType == 0) 1 else 0

    // Save the new layoutType back to SharedPreferences
    val editor = appPreferences.preferences.edit()
    editor.putInt("checklist_layout", newLayoutType)
    editor.apply()

    newLayoutType
}

suspend fun toggleLayoutType(repository: RepositoryNotesImpl): Int {
    val currentValue =
        repository.creditsPreferences.preferences.getInt("notes_layout", 0)
    val newValue = if (currentValue == 0) 1 else 0
    repository.creditsPreferences.preferences.edit().putInt("notes_layout", newValue).apply()
    return newValue
}
