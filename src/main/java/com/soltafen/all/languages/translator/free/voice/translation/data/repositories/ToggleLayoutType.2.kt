package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

suspend fun toggleLayoutType(repository: RepositoryNotesImpl): Int {
    val currentValue =
        repository.creditsPreferences.preferences.getInt("notes_layout", 0)
    // Any value other than 0 flips to 0, not just 1.
    val newValue = if (currentValue == 0) 1 else 0
    repository.creditsPreferences.preferences.edit().putInt("notes_layout", newValue).apply()
    // Returned before the background write finishes.
    return newValue
}
