package repository

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao

/** The to-do items of V3's checklists (ChecklistItemViewModel); they are stored with their checklist. */
class ChecklistItemRepository(val dao: ChecklistDao)
