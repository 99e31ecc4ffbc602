package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import repository.ConversationRepository

/** V3's conversation; its writes are the suspend extensions of this package. */
class ConversationViewModel(val repository: ConversationRepository) : ViewModel() {
    /** The repository as V2's steps (roomdb/viewmodel/run*.kt) name it: it holds the DAO. */
    val daoHolder: ConversationRepository get() = repository
    val conversationList by lazy { repository.dao.getAll() }
}
