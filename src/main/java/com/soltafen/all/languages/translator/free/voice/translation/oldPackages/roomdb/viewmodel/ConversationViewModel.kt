package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ConversationItem
import kotlinx.coroutines.launch
import repository.ConversationRepository

/** V3's conversation; its writes are the suspend extensions of this package. */
class ConversationViewModel(val repository: ConversationRepository) : ViewModel() {
    /** The repository as V2's steps (roomdb/viewmodel/run*.kt) name it: it holds the DAO. */
    val daoHolder: ConversationRepository get() = repository
    val conversationList by lazy { repository.dao.getAll() }

    /** The lines under the conversation screen's name. */
    val conversations: LiveData<List<ConversationItem>> get() = conversationList

    /** Saves a line (insertConversation, in the view model's scope). */
    fun insert(item: ConversationItem) {
        viewModelScope.launch { insertConversation(item) }
    }

    /** Removes every line (deleteAllConversation, in the view model's scope). */
    fun deleteAll() {
        viewModelScope.launch { deleteAllConversation() }
    }
}
