/*
 * Wraps a NoteDao and chooses between all notes and one parent's notes.
 */
package app.db.repository;

import app.checklist.dao.NoteDao;
import app.db.table.NoteRecord;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class NotesRepository {
    public final NoteDao notesDao;

    public NotesRepository(@NotNull NoteDao notesDao) {
        Intrinsics.checkNotNullParameter(notesDao, "notesDao");
        this.notesDao = notesDao;
    }

    @NotNull
    public final Flow<List<NoteRecord>> getNotes(long parentId) {
        // Both -1 and 1 return getAllNotes. Any other id, for example 7, returns
        // getNotesByParent(7).
        return (parentId == -1 || parentId == 1) ? this.notesDao.getAllNotes() : this.notesDao.getNotesByParent(parentId);
    }
}
