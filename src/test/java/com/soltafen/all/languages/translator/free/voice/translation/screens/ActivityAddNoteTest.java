/*
 * Drives ActivityAddNote in Robolectric against the app's Room database. It counts the rows in
 * notes_table after lifecycle moves, and it checks the intent that the translate dialog sends.
 * Each test gets a fresh database: open() clears the TranslatorDatabase singleton before
 * MyApp.getDatabase builds one, and close() shuts it and clears the singleton again, so no test
 * sees another test's rows. Choreographer frames are paused, and ActivityNoteCheckMainTest.idle
 * lets queued work finish before each count.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.TranslatorDatabase;

import app.helper.AppUtils;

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
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The note editor's own rules: a blank note on leaving, and the hand-over to translation. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAddNoteTest {
    private MyApp app;
    private TranslatorDatabase db;

    @Before
    public void open() {
        // Dropping the cached instance makes getDatabase below open a new database instead of
        // reusing the one the previous test closed.
        TranslatorDatabase.Companion.setInstance(null);
        // With frames paused, Choreographer callbacks wait until the test moves the clock.
        ShadowChoreographer.setPaused(true);
        app = (MyApp) RuntimeEnvironment.getApplication();
        db = MyApp.getDatabase(app);
    }

    @After
    public void close() {
        db.close();
        // Cleared after closing, so the next test's open() cannot get back the closed instance.
        TranslatorDatabase.Companion.setInstance(null);
    }

    private int count() {
        // Counts rows straight from SQL, so blank and filled notes are counted alike.
        android.database.Cursor c = db.query("SELECT COUNT(*) FROM notes_table", null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void blankNoteIsKeptWhenTheAppIsLeftAndDroppedOnBack() throws Exception {
        ActivityController<ActivityAddNote> editor = Robolectric.buildActivity(ActivityAddNote.class, new Intent(app, ActivityAddNote.class)).setup();
        ((EditText) editor.get().findViewById(R.id.etNoteTitle)).setText("   ");
        // The title holds only spaces. Pausing and stopping stand for the user leaving the app,
        // and the next assertion expects the blank note to be kept as one row.
        editor.pause().stop();
        ActivityNoteCheckMainTest.idle();
        assertEquals(1, count());

        // Coming back and pressing back removes that blank row, so the count falls from 1 to 0.
        editor.restart().start().resume();
        editor.get().onBackPressed();
        ActivityNoteCheckMainTest.idle();
        assertEquals(0, count());
    }

    @Test
    public void aNewNoteStaysOneRowWhenTheScreenIsRecreated() throws Exception {
        ActivityController<ActivityAddNote> editor = Robolectric.buildActivity(ActivityAddNote.class, new Intent(app, ActivityAddNote.class)).setup();
        ((EditText) editor.get().findViewById(R.id.etNoteTitle)).setText("Groceries");
        android.os.Bundle state = new android.os.Bundle();
        // Saving state and then destroying acts like a configuration change, and the new activity
        // is set up from the same bundle.
        editor.pause().stop().saveInstanceState(state).destroy();
        Robolectric.buildActivity(ActivityAddNote.class, new Intent(app, ActivityAddNote.class)).setup(state);
        ActivityNoteCheckMainTest.idle();
        // The recreated screen must keep using the row saved before and not insert a second one.
        assertEquals(1, count());
    }

    @Test
    public void translateHandsTheChosenTextToTheTranslator() throws Exception {
        // The active network gets the internet capability before the click, so the translate flow
        // sees a connection.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        ActivityAddNote a = Robolectric.buildActivity(ActivityAddNote.class, new Intent(app, ActivityAddNote.class)).setup().get();
        ((EditText) a.findViewById(R.id.etNoteTitle)).setText("Report");
        ((EditText) a.findViewById(R.id.etNoteDes)).setText("  quarterly numbers ");

        a.findViewById(R.id.btnTranslate).performClick();
        ActivityNoteCheckMainTest.idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the note option passes the description on, not the title.
        dialog.findViewById(R.id.rbNote).performClick();
        dialog.findViewById(R.id.btnTranslate).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityImageTranslate.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("isFromNotepad", false));
        // The spaces before and after the description are trimmed before it is stored in
        // AppUtils.pendingQuery.
        assertEquals("quarterly numbers", AppUtils.pendingQuery);
    }
}
