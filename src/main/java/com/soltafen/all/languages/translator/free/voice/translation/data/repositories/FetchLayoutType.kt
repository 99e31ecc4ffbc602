/*
 * Reads the stored layout choice for the checklist and notes screens, each from its own
 * preferences key, defaulting to 0.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryChecklistImpl.fetchLayoutType() = withContext(Dispatchers.IO) {
    appPreferences.preferences.getInt("checklist_layout", 0)
}

suspend fun fetchLayoutType(repository: RepositoryNotesImpl): Int {
    return repository.creditsPreferences.preferences.getInt("notes_layout", 0)
}
