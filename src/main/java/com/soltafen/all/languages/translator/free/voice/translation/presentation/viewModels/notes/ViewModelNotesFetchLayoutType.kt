package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.notes

internal suspend fun ViewModelNotes.fetchLayoutType() {
    // Sets value directly, so this must resume on the main thread.
    layoutTypeLiveData.value = repository.dataSource.fetchLayoutType()
}
