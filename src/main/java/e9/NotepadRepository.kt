package e9

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NotepadDao
import database.NoteDao
import database.NotepadItemCallable
import database.NotepadTrashCallable

/**
 * V3's notes; their writes go through database.NoteDao's callables (DictionaryViewModel2's steps,
 * and the members below for V2's NotepadViewModel).
 */
class NotepadRepository(val dao: NotepadDao) {
    /** The notes in the trash, newest first (the trash screen's list). */
    fun getTrashNotes(): kotlinx.coroutines.flow.Flow<List<com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem>> =
        trashNotesFlow(dao)

    /** Takes the note out of the trash (written on the database's executor). */
    fun restoreNote(item: com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem) {
        item.trash = 0
        val db = (dao as database.NoteDao).__db
        db.queryExecutor.execute { db.runInTransaction(database.NotepadItemCallable(dao, item, 2)) }
    }

    /** Deletes the note for good (written on the database's executor). */
    fun deleteNote(item: com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem) {
        val db = (dao as database.NoteDao).__db
        db.queryExecutor.execute { db.runInTransaction(database.NotepadItemCallable(dao, item, 1)) }
    }

    /** Deletes every note in the trash for good (written on the database's executor). */
    fun deleteTrashNotes() {
        val db = (dao as NoteDao).__db
        db.queryExecutor.execute { db.runInTransaction(NotepadTrashCallable(dao, 4)) }
    }

    /** Writes the note's changed fields (pin, archive, trash) on the database's executor. */
    fun updateNote(item: NotepadItem) {
        val db = (dao as NoteDao).__db
        db.queryExecutor.execute { db.runInTransaction(NotepadItemCallable(dao, item, 2)) }
    }

    /** Adds the note (written on the database's executor). */
    fun insertNote(item: NotepadItem) {
        val db = (dao as NoteDao).__db
        db.queryExecutor.execute { db.runInTransaction(NotepadItemCallable(dao, item, 0)) }
    }

    private val categoryNotes = HashMap<String, androidx.lifecycle.LiveData<List<NotepadItem>>>()

    /** The notes of one category, the same live list on each call (the notes screen swaps its observers). */
    fun notesByCategory(category: String) = categoryNotes.getOrPut(category) { dao.getNotesByCategory(category) }

    val notes by lazy { dao.getNotes() }
    val archiveNotes by lazy { dao.getArchiveNotes() }
    val trashNotes by lazy { dao.getTrashNotes() }

    suspend fun insert(item: NotepadItem) = write(NotepadItemCallable(dao as NoteDao, item, 0))

    suspend fun delete(item: NotepadItem) = write(NotepadItemCallable(dao as NoteDao, item, 1))

    suspend fun update(item: NotepadItem) = write(NotepadItemCallable(dao as NoteDao, item, 2))

    suspend fun deleteAllNotepadTrash() = write(NotepadTrashCallable(dao as NoteDao, 4))

    private suspend fun write(callable: java.util.concurrent.Callable<Unit>) {
        CoroutinesRoom.execute((dao as NoteDao).__db, true, callable)
    }
}
