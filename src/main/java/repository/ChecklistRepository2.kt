package repository

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao

/** V3's checklist categories (ChecklistCategoryViewModel). */
class ChecklistRepository2(val dao: ChecklistDao)
