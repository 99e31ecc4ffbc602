package e9

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NotepadDao

/** V3's notes; their writes go through database.NoteDao's callables (DictionaryViewModel2). */
class NotepadRepository(val dao: NotepadDao) {
    val notes by lazy { dao.getNotes() }
    val archiveNotes by lazy { dao.getArchiveNotes() }
    val trashNotes by lazy { dao.getTrashNotes() }
}
