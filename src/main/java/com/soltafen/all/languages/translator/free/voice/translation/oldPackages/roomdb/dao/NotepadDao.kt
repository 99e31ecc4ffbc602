/*
 * Declares the Room reads for notes and note categories plus a suspend insert of a category that
 * returns its row id. The note queries split notes by their trash and archive flags: the main
 * lists leave out trashed and archived notes and put higher pin values first, the archive leaves
 * out trash, and the trash list holds every trashed note, archived or not, each ordered by latest
 * dateTime.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem

/**
 * V3's notes (notepad_table) and their categories (note_category_table). The writes go through the
 * callables of database.NoteDao, which implements this.
 */
@Dao
interface NotepadDao {
    @Insert
    suspend fun insert(item: NoteCategoryItem): Long

    @Query("SELECT * FROM notepad_table WHERE trash = 0 AND archive = 0 ORDER BY pin DESC, dateTime DESC")
    fun getNotes(): LiveData<List<NotepadItem>>

    @Query("SELECT * FROM notepad_table WHERE trash = 0 AND archive = 0 AND category = :category ORDER BY pin DESC, dateTime DESC")
    fun getNotesByCategory(category: String): LiveData<List<NotepadItem>>

    @Query("SELECT * FROM notepad_table WHERE trash = 0 AND archive = 1 ORDER BY dateTime DESC")
    fun getArchiveNotes(): LiveData<List<NotepadItem>>

    @Query("SELECT * FROM notepad_table WHERE trash = 1 ORDER BY dateTime DESC")
    fun getTrashNotes(): LiveData<List<NotepadItem>>

    @Query("SELECT * FROM note_category_table ORDER BY id")
    fun getCategories(): LiveData<List<NoteCategoryItem>>
}
