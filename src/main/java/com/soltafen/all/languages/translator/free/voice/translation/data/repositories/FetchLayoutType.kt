package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryChecklistImpl.fetchLayoutType() = withContext(Dispatchers.IO) {
    // Returns 0 if nothing has been saved yet.
    appPreferences.preferences.getInt("checklist_layout", 0)
}
