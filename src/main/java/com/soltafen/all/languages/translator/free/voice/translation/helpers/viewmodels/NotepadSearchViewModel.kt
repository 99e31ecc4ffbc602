/*
 * Holds the current notepad search text; callers assign textIndex directly, and searchTexts relays
 * each string unchanged, including empty ones.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

class NotepadSearchViewModel : ViewModel() {

    val textIndex = MutableLiveData<String>()
    val searchTexts: LiveData<String> = textIndex.map { searchText -> searchText }

}
