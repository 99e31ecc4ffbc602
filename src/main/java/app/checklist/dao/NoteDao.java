/*
 * Declares note storage operations over NoteRecord. Writes and field updates by id suspend through
 * a Continuation, and most list reads are Flows, while getNoteById and insertNote hand back their
 * result directly. The four default methods at the end forward to the abstract methods under other
 * names, so an implementation only has to supply the abstract ones.
 */
package app.checklist.dao;

import app.db.table.NoteRecord;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Note access. Writes take a continuation and return Object. Most reads return a Flow of lists
 * instead.
 */
public interface NoteDao {
    @Nullable
    Object deleteNote(long id, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object deleteNoteByTitle(@NotNull String title, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<List<NoteRecord>> getAllNotes();

    @NotNull
    Flow<List<NoteRecord>> getNotesByBgColor(int bgColor);

    /**
     * Neither a Flow nor suspending: the caller gets the record straight back on its own thread.
     */
    @NotNull
    NoteRecord getNoteById(long id);

    @NotNull
    Flow<List<Integer>> getNoteIds();

    @NotNull
    Flow<List<NoteRecord>> getDeletedNotes();

    @NotNull
    Flow<List<NoteRecord>> getNotesByTitle(@NotNull String title);

    @NotNull
    Flow<List<NoteRecord>> getPinnedNotes();

    /**
     * Returns a long straight to the caller, with no Continuation; the default insert below
     * forwards here.
     */
    long insertNote(@NotNull NoteRecord note);

    @NotNull
    Flow<List<NoteRecord>> getNotesByParent(long parent);

    @NotNull
    Flow<List<NoteRecord>> getNotesByChecklist(long checklist);

    @NotNull
    Flow<List<NoteRecord>> findNotes(long id);

    @Nullable
    Object archiveNote(long id, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateNoteFields(long id, @NotNull String title, @NotNull String text, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object setNoteArchived(long id, boolean archived, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object setNotePinned(long id, boolean pinned, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateNoteDates(long id, @NotNull String editDate, @NotNull String editTime, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateNoteSeenDate(long id, @NotNull String seenDate, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateNoteEntity(@NotNull NoteRecord note, @NotNull Continuation<? super Unit> continuation);

    // The names helpers.roomDatabase.viewmodels.NotesViewModel uses.
    @NotNull
    default Flow<List<Integer>> getBgColors() {
        // Returns the same flow that getNoteIds returns.
        return getNoteIds();
    }

    @Nullable
    default Object updateArchive(long id, boolean archived, @NotNull Continuation<? super Unit> continuation) {
        // Same call, same arguments, same order; updatePin and insert follow the same pattern.
        return setNoteArchived(id, archived, continuation);
    }

    @Nullable
    default Object updatePin(long id, boolean pinned, @NotNull Continuation<? super Unit> continuation) {
        return setNotePinned(id, pinned, continuation);
    }

    default long insert(@NotNull NoteRecord note) {
        return insertNote(note);
    }
}
