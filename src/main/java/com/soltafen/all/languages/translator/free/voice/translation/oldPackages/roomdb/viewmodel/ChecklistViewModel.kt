package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import repository.ChecklistRepository

/** V3's checklists; its writes are the suspend extensions of this package (insertChecklist, ...). */
class ChecklistViewModel(val repository: ChecklistRepository) : ViewModel() {
    /** The repository as V2's steps (roomdb/viewmodel/run*.kt) name it: it holds the DAO. */
    val daoHolder: ChecklistRepository get() = repository
    val checklists by lazy { repository.dao.getChecklists() }
    val archivedChecklists by lazy { repository.dao.getArchivedChecklists() }
    val trashChecklists by lazy { repository.dao.getTrashChecklists() }
}
