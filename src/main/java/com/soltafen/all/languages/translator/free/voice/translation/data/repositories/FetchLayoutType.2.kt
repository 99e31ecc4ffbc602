package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

suspend fun fetchLayoutType(repository: RepositoryNotesImpl): Int {
    // An unset layout reads as 0, the same default the toggle uses.
    return repository.creditsPreferences.preferences.getInt("notes_layout", 0)
}
