/*
 * Robolectric tests of NoteDao, NotesRepository and NotesViewModel over an in-memory
 * TranslatorDatabase. Notes are inserted directly through the DAO, and Flow queries are read by
 * taking their first emission inside runBlocking. LiveData lists are observed after their filter
 * id is set, and view-model writes are awaited by pumping the main looper. The tests check which
 * notes count as live, archived or trashed for the category, search and colour queries. They also
 * check how pin, archive, trash, restore and delete move notes between lists, and that the purge
 * removes only trash dated today.
 */
package app.checklist.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import app.db.repository.NotesRepository;
import app.db.table.NoteRecord;
import app.viewmodel.NotesViewModel;
import app.viewmodel.TrashCleanupCoroutineKt;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.TranslatorDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notes_table queries the notepad screens rest on, against the app's Room database. */
@RunWith(RobolectricTestRunner.class)
public class NoteDaoImplTest {
    private TranslatorDatabase db;
    private NoteDao dao;
    private NotesViewModel viewModel;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // The in-memory database lasts only for this test. Main-thread queries are allowed so DAO
        // calls can run straight from the test thread.
        db = Room.inMemoryDatabaseBuilder(context, TranslatorDatabase.class).allowMainThreadQueries().build();
        dao = db.notesDao();
        // The view model wraps this same DAO, so its writes show up in the direct DAO reads of the
        // assertions.
        viewModel = new NotesViewModel(new NotesRepository(dao));
    }

    @After
    public void close() {
        // Closing the in-memory database after each test discards its contents.
        db.close();
    }

    /**
     * Formats today plus offset days as dd-MMM-yyyy in the default locale. Offset 7 gives a week
     * ahead, the deletion date used for notes that must survive the purge.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(c.getTime());
    }

    private long note(String title, String text, int colour, boolean pinned, boolean archived, boolean deleted, long category, String deletedDate) {
        // Every note gets the same time, 10:00 AM, and today's date, with fixed values for the
        // last three fields. The inserted row id is returned.
        return dao.insertNote(new NoteRecord(title, text, colour, "10:00 AM", day(0), pinned, archived, deleted, category, deletedDate, false, "", ""));
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        // runBlocking runs the suspend block and waits on this thread. The raw cast lets a Java
        // lambda serve as Kotlin's block and its result come back as T.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    private static List<String> titles(Flow<List<NoteRecord>> flow) throws InterruptedException {
        // Only the first emission of the Flow is read, which is the query's current result.
        List<NoteRecord> notes = run((scope, c) -> FlowKt.first(flow, c));
        List<String> out = new ArrayList<>();
        for (NoteRecord n : notes) out.add(n.title);
        return out;
    }

    /** Waits for a viewModelScope write (Room runs it on its own executor). */
    private void settle() throws InterruptedException {
        // About 400 ms in all: 20 rounds of running the main looper's posted work and sleeping 20
        // ms, so a view-model write has time to land before the reads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void categoryFilterAndSearchSkipArchivedAndTrashedNotes() throws Exception {
        // Three live notes in categories 1, 2 and 3, plus an archived and a trashed note in
        // category 2. All have deletion dates a week ahead.
        note("Shopping", "milk", 1, false, false, false, 1, day(7));
        note("Garden", "plant roses", 2, false, false, false, 2, day(7));
        note("Roses", "buy more", 2, false, false, false, 3, day(7));
        note("Old garden", "archived", 2, false, true, false, 2, day(7));
        note("Gone garden", "trashed", 2, false, false, true, 2, day(7));

        NotesRepository repository = new NotesRepository(dao);
        // -1 (none chosen) and 1 (the seeded "All") list every live note; newest first.
        assertEquals(List.of("Roses", "Garden", "Shopping"), titles(repository.getNotes(-1)));
        assertEquals(List.of("Roses", "Garden", "Shopping"), titles(repository.getNotes(1)));
        // Category 2 holds three notes, but only Garden is neither archived nor trashed.
        assertEquals(List.of("Garden"), titles(repository.getNotes(2)));
        // Search matches title or text, case-insensitively, among live notes only.
        assertEquals(List.of("Roses", "Garden"), titles(dao.getNotesByTitle("rose")));
        assertEquals(List.of("Garden"), titles(dao.getNotesByTitle("GARDEN")));
        // The search screen's colour list and colour filter.
        List<Integer> colours = run((scope, c) -> FlowKt.first(dao.getNoteIds(), c));
        // The notes use only colours 1 and 2, so two values come back, one per distinct colour.
        assertEquals(2, colours.size());
        assertEquals(List.of("Roses", "Garden"), titles(dao.getNotesByBgColor(2)));
    }

    @Test
    public void archiveAndTrashFlagsMoveNotesBetweenTheThreeLists() throws Exception {
        long shopping = note("Shopping", "milk", 1, false, false, false, 1, day(7));
        long garden = note("Garden", "roses", 1, false, false, false, 2, day(7));
        long report = note("Report", "numbers", 1, false, false, false, 3, day(7));

        // Report is pinned, Garden archived and Shopping trashed through the view model. Its
        // writes finish off the test thread, hence settle().
        viewModel.notePinUnPin(report, true);
        viewModel.noteArchiveUnArchive(garden, true);
        viewModel.deleteNoteToTrash(shopping);
        settle();
        assertTrue(dao.getNoteById(report).isPinned);
        // The trashed note's deletedDate is the date a week ahead that was passed at insert.
        assertEquals(day(7), dao.getNoteById(shopping).deletedDate);
        // Only Report is still live after one note is archived and another trashed.
        assertEquals(List.of("Report"), titles(dao.getAllNotes()));

        // The archive screen lists folderNotes and the trash screen labelNotes; each filters by
        // category unless All (1) or none (-1) is chosen.
        assertEquals(List.of("Garden"), listed(viewModel.getFolderId(), viewModel.getFolderNotes(), -1));
        // Garden is in category 2, so the archive list shows it for 2 and is empty for 3.
        assertEquals(List.of("Garden"), listed(viewModel.getFolderId(), viewModel.getFolderNotes(), 2));
        assertEquals(List.of(), listed(viewModel.getFolderId(), viewModel.getFolderNotes(), 3));
        // Shopping, in category 1 (All), shows in the trash for 1 but not when category 2 is
        // chosen.
        assertEquals(List.of("Shopping"), listed(viewModel.getLabelId(), viewModel.getLabelNotes(), 1));
        assertEquals(List.of(), listed(viewModel.getLabelId(), viewModel.getLabelNotes(), 2));

        // Restore from the archive (unarchive) and from the trash (the DAO's deleteNote).
        viewModel.noteArchiveUnArchive(garden, false);
        viewModel.restoreNote(shopping);
        settle();
        // All three notes are live again, listed in the reverse of their insertion order, and the
        // trash is empty.
        assertEquals(List.of("Report", "Garden", "Shopping"), titles(dao.getAllNotes()));
        assertEquals(List.of(), titles(dao.getDeletedNotes()));

        // Delete for good (the DAO's archiveNote runs the DELETE).
        viewModel.deleteNote(garden);
        settle();
        // Garden is gone for good, and the other two keep their order.
        assertEquals(List.of("Report", "Shopping"), titles(dao.getAllNotes()));
    }

    /** The list a screen's LiveData shows after its id is set. */
    private static List<String> listed(MutableLiveData<Long> id, LiveData<List<NoteRecord>> notes, long value) throws InterruptedException {
        List<List<NoteRecord>> seen = new ArrayList<>();
        Observer<List<NoteRecord>> observer = seen::add;
        // Observing forever makes the LiveData active without a lifecycle. Whatever it emitted
        // before the id changes is then cleared, so only results for the new id are taken.
        notes.observeForever(observer);
        seen.clear();
        id.setValue(value);
        // Polls up to 100 times, about a second, until an emission arrives, then uses the last
        // list seen. If nothing arrives, reading seen fails with an index error.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The observer is removed so it does not keep collecting after this call returns.
        notes.removeObserver(observer);
        List<String> out = new ArrayList<>();
        for (NoteRecord n : seen.get(seen.size() - 1)) out.add(n.title);
        return out;
    }

    @Test
    public void expiredTrashIsPurgedOnItsDayOnly() throws Exception {
        // Two trashed notes, one with today's deletion date and one with tomorrow's, plus a live
        // note.
        note("Expired", "a", 1, false, false, true, 1, day(0));
        note("Later", "b", 1, false, false, true, 1, day(1));
        note("Live", "c", 1, false, false, false, 1, day(0));

        TrashCleanupCoroutineKt.deleteTrashedExpiredData(viewModel);
        settle();

        // Only the trashed note dated today is purged. Tomorrow's stays in the trash, and the live
        // note is untouched although its date is today too.
        assertEquals(List.of("Later"), titles(dao.getDeletedNotes()));
        assertEquals(List.of("Live"), titles(dao.getAllNotes()));
    }
}
