package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiDictionary

import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Replays a saved dictionary entry on the IO dispatcher, so each emitted result reaches
 * `onDictionaryResult` on a background thread.
 */
internal fun ViewModelAIDictionary.onBackStackEntry(dictionary: ItemDbDictionary) {
    viewModelScope.launch(Dispatchers.IO) {
        dictionaryUseCase.load(dictionary).collect { onDictionaryResult(it) }
    }
}
