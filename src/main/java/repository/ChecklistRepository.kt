package repository

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao

/** V3's checklists (ChecklistViewModel). */
class ChecklistRepository(val dao: ChecklistDao)
