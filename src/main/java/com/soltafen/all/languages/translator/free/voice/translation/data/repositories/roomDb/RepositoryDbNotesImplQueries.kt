/*
 * Extension functions on NotesRepository that forward one to one to its ChecklistDao. The list
 * reads return the dao's flows. The pin, archive and trash writes take the wanted flag value and
 * the note's id, so callers compute the new flag and nothing here reads the old one.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNoteCategory
import kotlinx.coroutines.flow.Flow

/** The notes and their categories as the notes screens list them, and the notes' pin/archive/trash flags (0/1). */
fun NotesRepository.getAllNotes(): Flow<List<ItemDbNote>> = dao.getAllNotes()
/**
 * The filter is the category's string; no category entity is looked up here.
 */
fun NotesRepository.getAllNotesByCategory(category: String): Flow<List<ItemDbNote>> = dao.getAllNotesByCategory(category)
fun NotesRepository.getNoteArchiveList(): Flow<List<ItemDbNote>> = dao.getNoteArchiveList()
fun NotesRepository.getNoteTrashList(): Flow<List<ItemDbNote>> = dao.getNoteTrashList()
fun NotesRepository.getAllNoteCategories(): Flow<List<ItemDbNoteCategory>> = dao.getAllNoteCategories()
fun NotesRepository.getAllNoteCategoriesMutable(): Flow<List<ItemDbNoteCategory>> = dao.getAllNoteCategoriesMutable()
/**
 * The flow's value is nullable, so callers must handle the case where no category is selected.
 */
fun NotesRepository.getSelectedNoteCategory(): Flow<ItemDbNoteCategory?> = dao.getSelectedNoteCategory()
/**
 * Nothing is inverted here. For example, pin = 1 with id 5 pins note 5, and pin = 0 unpins it.
 */
suspend fun NotesRepository.toggleNotePin(pin: Int, id: Long) = dao.toggleNotePin(pin, id)
suspend fun NotesRepository.toggleNoteArchive(archive: Int, id: Long) = dao.toggleNoteArchive(archive, id)
/**
 * Both the trash and the archive flag are written in one call, so the caller supplies the archive
 * value as well.
 */
suspend fun NotesRepository.toggleNoteTrash(trash: Int, archive: Int, id: Long) = dao.toggleNoteTrash(trash, archive, id)
