/*
 * Drives the notepad screens end to end under Robolectric on the Room TranslatorDatabase that
 * MyApp opens. Setup clears the static database instance, pauses Choreographer frames, opens the
 * database and polls until at least three categories exist. The static helpers walk the view tree:
 * withText and find return the first depth-first match, row climbs to the RecyclerView child
 * holding a view, shown and notes collect visible tvTitle texts, popup long-presses a row and
 * fires one menu item, and openNext builds whichever activity the last click started. The single
 * test writes notes through ActivityAddNote, then checks category filtering, search, pinning,
 * archive, and trash with restore.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.soltafen.all.languages.translator.free.voice.translation.MyApp;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.TranslatorDatabase;

import app.db.table.NoteRecord;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The notepad as the home's notepad item opens it: write, file, filter, search, pin, archive, trash, restore. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNoteCheckMainTest {
    /**
     * Set before each test. db is the instance MyApp.getDatabase returns, and it is closed after
     * the test.
     */
    private MyApp app;
    private TranslatorDatabase db;

    @Before
    public void openDatabaseAsTheHomeDoes() throws Exception {
        // With the static instance cleared, MyApp.getDatabase builds a database for this test's
        // application instead of reusing one from an earlier test.
        TranslatorDatabase.Companion.setInstance(null);
        // The note editor's translate icon swings without end; frames then only run as the clock
        // is advanced.
        ShadowChoreographer.setPaused(true);
        app = (MyApp) RuntimeEnvironment.getApplication();
        db = MyApp.getDatabase(app);
        // Asking for the writable database forces Room to open it. The loop then polls up to 100
        // times at 20 ms (about 2 s) until at least three categories exist, since the test files
        // notes under Home and Work.
        db.getOpenHelper().getWritableDatabase();
        for (int i = 0; i < 100 && db.categoryDao().getCategoryCount() < 3; i++) Thread.sleep(20);
    }

    @After
    public void close() {
        // Closing and clearing the static instance keeps the next test from seeing this database.
        db.close();
        TranslatorDatabase.Companion.setInstance(null);
    }

    /**
     * Ten rounds of 100 ms looper time plus a 20 ms real sleep, about 1 s of looper time in total.
     * The looper part runs posted UI work, and the sleeps give database threads real time to
     * deliver their results.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    static <A extends Activity> ActivityController<A> openNext(Class<A> expected) throws Exception {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(expected, next).setup();
        idle();
        return controller;
    }

    static View withText(View v, String text) {
        // Matches only a visible TextView whose text equals text exactly. Groups are searched
        // depth first, and the first hit wins.
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View row(View root, String text) {
        View v = withText(root, text);
        assertNotNull(text + " not shown", v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static List<String> shown(View v, List<String> out) {
        // A view that is not visible cuts off its whole subtree. Titles are collected in view-tree
        // order, which is the order the rows are shown in.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && v.getId() == R.id.tvTitle) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static List<String> notes(Activity a) {
        // Only tvTitle texts inside R.id.vPager count, so category chips and toolbar text are left
        // out.
        return shown(a.findViewById(R.id.vPager), new ArrayList<>());
    }

    static void popup(View row, int item) throws InterruptedException {
        // The long press shows a PopupMenu. Its click listener is then called directly with the
        // item found by id, without touching the menu's window.
        row.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    private void write(ActivityNoteCheckMain main, String title, String text, String category, boolean colour) throws Exception {
        main.findViewById(R.id.btnAddNote).performClick();
        ActivityController<ActivityAddNote> editor = openNext(ActivityAddNote.class);
        ActivityAddNote a = editor.get();
        ((EditText) a.findViewById(R.id.etNoteTitle)).setText(title);
        ((EditText) a.findViewById(R.id.etNoteDes)).setText(text);
        // A null category leaves the note unfiled. Otherwise the named category row is picked
        // inside the editor's popupView.
        if (category != null) {
            a.findViewById(R.id.btnSelectCategory).performClick();
            idle();
            row(a.popupView, category).performClick();
        }
        if (colour) {
            a.findViewById(R.id.btnColor).performClick();
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            View picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
            // The touch goes to 4.5 × width/12 across and 0.5 × width/12 down. For a 1200 px wide
            // picker that is (450, 50). A single ACTION_UP is dispatched there before the positive
            // button is pressed.
            float cell = picker.getWidth() / 12f;
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell * 4.5f, cell * 0.5f, 0));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
        // Leaving through ivBack is the only save step taken. The controller is then taken through
        // pause, stop and destroy, as when the user leaves the editor.
        a.findViewById(R.id.ivBack).performClick();
        idle();
        editor.pause().stop().destroy();
        idle();
    }

    /**
     * Unlike withText, find ignores visibility and matches by class, subclasses included.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void threeNotesInTwoCategoriesAreFiledFilteredSearchedArchivedTrashedAndRestored() throws Exception {
        // Four notes are written. The fourth, with an empty title and empty text, must not appear,
        // so the list holds three, newest first.
        ActivityNoteCheckMain main = Robolectric.buildActivity(ActivityNoteCheckMain.class, new Intent(app, ActivityNoteCheckMain.class)).setup().get();
        idle();
        write(main, "Garden", "plant roses", "Home", false);
        write(main, "Tools", "rake and spade", "Home", false);
        write(main, "Report", "quarterly numbers", "Work", true);
        write(main, "", "", null, false);
        assertEquals(List.of("Report", "Tools", "Garden"), notes(main));
        // Report was written third, so its stored row has id 3.
        NoteRecord report = db.notesDao().getNoteById(3);
        assertEquals("Report", report.title);
        assertTrue(report.bgColor != -1);

        // Clicking a category row filters the pager. All is clicked afterwards so that the later
        // steps see every note.
        row(main.findViewById(R.id.rvCategory), "Home").performClick();
        idle();
        assertEquals(List.of("Tools", "Garden"), notes(main));
        row(main.findViewById(R.id.rvCategory), "All").performClick();
        idle();

        main.findViewById(R.id.ivSearch).performClick();
        ActivityController<ActivityNotepadSearch> search = openNext(ActivityNotepadSearch.class);
        // setQuery with submit false still changes the query text. "numbers" appears only in
        // Report's body, so the search has to match on note text, not on titles.
        search.get().searchView.setQuery("numbers", false);
        idle();
        assertEquals(List.of("Report"), shown(search.get().findViewById(R.id.fragmentContainerView), new ArrayList<>()));
        search.pause().stop().destroy();

        // Pinning Report adds a Pinned header to the pager. Archiving Garden and trashing Tools
        // then leave only Report in the main list.
        popup(row(main.findViewById(R.id.vPager), "Report"), R.id.menu_pinned);
        assertEquals(View.VISIBLE, withText(main.findViewById(R.id.vPager), "Pinned").getVisibility());
        popup(row(main.findViewById(R.id.vPager), "Garden"), R.id.menu_archive);
        popup(row(main.findViewById(R.id.vPager), "Tools"), R.id.menu_delete);
        assertEquals(List.of("Report"), notes(main));

        // The archive screen lists only Garden, and unarchiving it leaves that screen empty.
        shadowOf(main).clickMenuItem(R.id.archive);
        ActivityController<ActivityArchiveMain> archive = openNext(ActivityArchiveMain.class);
        assertEquals(List.of("Garden"), notes(archive.get()));
        popup(row(archive.get().findViewById(R.id.vPager), "Garden"), R.id.menu_unarchive);
        assertEquals(List.of(), notes(archive.get()));
        archive.pause().stop().destroy();

        // The trash screen lists only Tools, and restoring it leaves that screen empty.
        shadowOf(main).clickMenuItem(R.id.trash);
        ActivityController<ActivityTrashMain> trash = openNext(ActivityTrashMain.class);
        assertEquals(List.of("Tools"), notes(trash.get()));
        popup(row(trash.get().findViewById(R.id.vPager), "Tools"), R.id.menu_restore);
        assertEquals(List.of(), notes(trash.get()));
        trash.pause().stop().destroy();

        // Back on the main screen all three notes must show again, and the "Deleted notes appear
        // here" text must not be visible under its pager.
        idle();
        assertEquals(List.of("Report", "Tools", "Garden"), notes(main));
        assertNull(withText(main.findViewById(R.id.vPager), "Deleted notes appear here"));
    }
}
