/*
 * Declares the data calls for two parallel features, notes and checklists, each with its own
 * category table, plus a few calls used by both. Writes are suspend functions that run inside a
 * coroutine. Note reads return Flows, which callers collect to receive each new list.
 */
package dao

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklistCategory
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNoteCategory

/* V4's database (data/dataSources/local/roomDb/TranslatorDatabase): the members its repositories call; flags are 0/1. */

/** Notes with their categories, and checklists with theirs. */
interface ChecklistDao {
    // ---// Notes
    suspend fun insert(note: ItemDbNote)
    /**
     * Deletes by entity, while the note's updates take its id and field values instead.
     */
    suspend fun deleteNote(note: ItemDbNote)
    /**
     * Every edited field plus the modified time is passed in, so the caller supplies the
     * timestamp; nothing here sets it.
     */
    suspend fun updateNote(id: Long, title: String, note: String, category: String, modified: Long)
    /**
     * insertCategory and deleteCategory are overloaded with the checklist versions below, and the
     * argument's entity type picks which one runs. Passing the wrong kind of category fails at
     * compile time rather than writing to the other table.
     */
    suspend fun insertCategory(category: ItemDbNoteCategory)
    suspend fun deleteCategory(category: ItemDbNoteCategory)
    suspend fun clearSelectedCategories()

    // ---// Checklists
    suspend fun insert(item: ItemDbChecklist)
    suspend fun delete(item: ItemDbChecklist)
    /**
     * The id comes last here, unlike updateNote, where it comes first. A caller that passes plain
     * Longs and Strings in the wrong order still compiles.
     */
    suspend fun update(title: String, description: String, thumbnail: String, dateAdd: Long, checklist: String, id: Long)
    suspend fun togglePin(pin: Int, id: Long)
    suspend fun toggleArchive(archive: Int, id: Long)
    /**
     * Trashing a checklist also takes archive and pin, so one call sets all three flags. The note
     * version, toggleNoteTrash, has no pin argument.
     */
    suspend fun toggleTrash(trash: Int, archive: Int, pin: Int, id: Long)
    suspend fun insertCategory(category: ItemDbChecklistCategory)
    suspend fun deleteCategory(category: ItemDbChecklistCategory)
    suspend fun deleteSelectedCategory()

    // ---// Both
    suspend fun deleteAllTrash()
    suspend fun updateCategory(id: Long, category: String)
    suspend fun updateSelectedCategory(id: Long)
    suspend fun deleteAllCategoriesMutable()

    // The notes screens' queries (V4's notes use case): live lists, newest first, and the notes' flags.
    fun getAllNotes(): kotlinx.coroutines.flow.Flow<List<ItemDbNote>>
    fun getAllNotesByCategory(category: String): kotlinx.coroutines.flow.Flow<List<ItemDbNote>>
    fun getNoteArchiveList(): kotlinx.coroutines.flow.Flow<List<ItemDbNote>>
    fun getNoteTrashList(): kotlinx.coroutines.flow.Flow<List<ItemDbNote>>
    fun getAllNoteCategories(): kotlinx.coroutines.flow.Flow<List<ItemDbNoteCategory>>
    fun getAllNoteCategoriesMutable(): kotlinx.coroutines.flow.Flow<List<ItemDbNoteCategory>>
    /**
     * The Flow's value type is nullable, so a collector must handle a null emission.
     */
    fun getSelectedNoteCategory(): kotlinx.coroutines.flow.Flow<ItemDbNoteCategory?>
    suspend fun toggleNotePin(pin: Int, id: Long)
    suspend fun toggleNoteArchive(archive: Int, id: Long)
    suspend fun toggleNoteTrash(trash: Int, archive: Int, id: Long)
}
