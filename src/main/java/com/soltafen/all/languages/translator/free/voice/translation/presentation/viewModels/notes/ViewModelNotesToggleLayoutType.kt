/*
 * Flips the saved layout type through the repository and publishes the returned new value on
 * layoutTypeLiveData.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.notes

import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.toggleLayoutType

internal suspend fun ViewModelNotes.toggleLayoutType() {
    layoutTypeLiveData.value = toggleLayoutType(repository)
}
