package app.checklist.dao;

import app.db.table.NoteRecord;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Note access. Writes take a continuation and return Object. Most reads return a k.a.f2.b of lists
 * instead.
 */
public interface NoteDao {
    @Nullable
    Object deleteNote(long id, @NotNull j.j.d<? super j.h_2> continuation);

    @Nullable
    Object deleteNoteByTitle(@NotNull String title, @NotNull j.j.d<? super j.h_2> continuation);

    @NotNull
    k.a.f2.b<List<NoteRecord>> getAllNotes();

    @NotNull
    k.a.f2.b<List<NoteRecord>> getNotesByBgColor(int bgColor);

    /**
     * This is the only read that returns a record directly, with no continuation and no wrapping
     * type. It is declared never null.
     */
    @NotNull
    NoteRecord getNoteById(long id);

    @NotNull
    k.a.f2.b<List<Integer>> getNoteIds();

    @NotNull
    k.a.f2.b<List<NoteRecord>> getDeletedNotes();

    @NotNull
    k.a.f2.b<List<NoteRecord>> getNotesByTitle(@NotNull String title);

    @NotNull
    k.a.f2.b<List<NoteRecord>> getPinnedNotes();

    /**
     * This also takes no continuation and returns a long to the caller.
     */
    long insertNote(@NotNull NoteRecord note);

    @NotNull
    k.a.f2.b<List<NoteRecord>> getNotesByParent(long parent);

    @NotNull
    k.a.f2.b<List<NoteRecord>> getNotesByChecklist(long checklist);

    /**
     * This takes an id like getNoteById, but returns a list.
     */
    @NotNull
    k.a.f2.b<List<NoteRecord>> findNotes(long id);

    @Nullable
    Object archiveNote(long id, @NotNull j.j.d<? super j.h_2> continuation);

    @Nullable
    Object updateNoteFields(long id, @NotNull String title, @NotNull String text, @NotNull j.j.d<? super j.h_2> continuation);

    @Nullable
    Object setNoteArchived(long id, boolean archived, @NotNull j.j.d<? super j.h_2> continuation);

    @Nullable
    Object setNotePinned(long id, boolean pinned, @NotNull j.j.d<? super j.h_2> continuation);

    @Nullable
    Object updateNoteDates(long id, @NotNull String editDate, @NotNull String editTime, @NotNull j.j.d<? super j.h_2> continuation);

    @Nullable
    Object updateNoteSeenDate(long id, @NotNull String seenDate, @NotNull j.j.d<? super j.h_2> continuation);

    @Nullable
    Object updateNoteEntity(@NotNull NoteRecord note, @NotNull j.j.d<? super j.h_2> continuation);
}
