/*
 * Passes the notes view model's calls to NotesRepository through its extension functions and keeps
 * no state or cache of its own. Reads return Flows, so a collector gets a new list each time the
 * repository emits. Writes are suspend functions and must be called from a coroutine. The only
 * work done here is turning Boolean flags into the 1/0 ints the repository takes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNoteCategory
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.NotesRepository
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.delete
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.deleteAllCategoriesMutable
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.deleteAllTrash
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.deleteCategory
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.getAllNoteCategories
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.getAllNoteCategoriesMutable
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.getAllNotes
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.getAllNotesByCategory
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.getNoteArchiveList
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.getNoteTrashList
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.getSelectedNoteCategory
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.insert
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.insertCategory
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.toggleNoteArchive
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.toggleNotePin
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.toggleNoteTrash
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.update
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.updateCategory
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.updateSelectedCategory
import kotlinx.coroutines.flow.Flow

/**
 * The notes database as the notes view model (ViewModelDbNotes) uses it: notes and categories listed live,
 * added, changed, pinned, archived, trashed and deleted. Flags are stored as 0/1; a note put into the trash
 * leaves the archive.
 */
class UseCaseDbNotes(private val repository: NotesRepository) {

    /**
     * Each list below is a separate repository query, and which notes it holds is decided there,
     * not here.
     */
    fun getAll(): Flow<List<ItemDbNote>> = repository.getAllNotes()
    /**
     * Selects by the category's name as text, not by its id.
     */
    fun getAllByCategory(categoryName: String): Flow<List<ItemDbNote>> = repository.getAllNotesByCategory(categoryName)
    fun getNoteArchiveList(): Flow<List<ItemDbNote>> = repository.getNoteArchiveList()
    fun getNoteTrashList(): Flow<List<ItemDbNote>> = repository.getNoteTrashList()
    fun getAllCategories(): Flow<List<ItemDbNoteCategory>> = repository.getAllNoteCategories()
    fun getAllCategoriesMutable(): Flow<List<ItemDbNoteCategory>> = repository.getAllNoteCategoriesMutable()
    /**
     * The value is nullable, so collectors must handle a null category.
     */
    fun getSelectedCategory(): Flow<ItemDbNoteCategory?> = repository.getSelectedNoteCategory()

    /**
     * insertNote stores the entity as given. updateNote changes single fields by id, so a caller
     * needs no entity to edit a note.
     */
    suspend fun insertNote(note: ItemDbNote) = repository.insert(note)
    suspend fun deleteNote(note: ItemDbNote) = repository.delete(note)
    suspend fun updateNote(id: Long, title: String, message: String, category: String, createdAt: Long) =
        repository.update(id, title, message, category, createdAt)

    /**
     * These set the state passed in rather than flip it. togglePin(true, 7) passes 1 for note 7,
     * and togglePin(false, 7) passes 0.
     */
    suspend fun togglePin(pin: Boolean, id: Long) = repository.toggleNotePin(if (pin) 1 else 0, id)
    suspend fun toggleArchive(archive: Boolean, id: Long) = repository.toggleNoteArchive(if (archive) 1 else 0, id)
    /**
     * Only trash is converted here. archive is already an Int and reaches the repository
     * unchanged, so the caller chooses the archive value written with it.
     */
    suspend fun toggleTrash(trash: Boolean, archive: Int, id: Long) =
        repository.toggleNoteTrash(if (trash) 1 else 0, archive, id)
    suspend fun deleteAllTrash() = repository.deleteAllTrash()

    /**
     * Category writes go to the repository unchanged. updateCategory renames by id.
     */
    suspend fun insertCategory(category: ItemDbNoteCategory) = repository.insertCategory(category)
    suspend fun deleteCategory(category: ItemDbNoteCategory) = repository.deleteCategory(category)
    /**
     * Calls the repository's deleteAllCategoriesMutable; what that removes is decided there.
     */
    suspend fun deleteAllCategories() = repository.deleteAllCategoriesMutable()
    suspend fun updateCategory(id: Long, name: String) = repository.updateCategory(id, name)

    /** No category selected (the clearing step of the repository). */
    suspend fun resetAllCategorySelections() = repository.updateSelectedCategory()
    /**
     * Marks the category with this id. resetAllCategorySelections is the no-argument form of the
     * same repository call.
     */
    suspend fun updateSelectedCategory(id: Long) = repository.updateSelectedCategory(id)
}
