package e9

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NotepadDao

/** V3's note categories; their writes go through database.NoteDao's callables (ConversationViewModel2). */
class HistoryRepository(val dao: NotepadDao) {
    val categoryList by lazy { dao.getCategories() }
}
