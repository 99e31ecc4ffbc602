package app.db.repository;

import app.checklist.dao.NoteDao;
import app.db.table.NoteRecord;

import j.m.b.i_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NotesRepository {
    public final NoteDao notesDao;

    public NotesRepository(@NotNull NoteDao notesDao) {
        i_2.e(notesDao, "notesDao");
        this.notesDao = notesDao;
    }

    @NotNull
    public final k.a.f2.b<List<NoteRecord>> getNotes(long parentId) {
        // Both -1 and 1 return all notes. Any other parentId, such as 4, goes to getNotesByParent.
        return (parentId == -1 || parentId == 1) ? this.notesDao.getAllNotes() : this.notesDao.getNotesByParent(parentId);
    }
}
