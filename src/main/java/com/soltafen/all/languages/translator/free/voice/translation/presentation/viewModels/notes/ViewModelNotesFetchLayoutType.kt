/*
 * Reads the stored layout type through the repository and sets it on layoutTypeLiveData.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.notes

import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.fetchLayoutType

internal suspend fun ViewModelNotes.fetchLayoutType() {
    layoutTypeLiveData.value = fetchLayoutType(repository)
}
