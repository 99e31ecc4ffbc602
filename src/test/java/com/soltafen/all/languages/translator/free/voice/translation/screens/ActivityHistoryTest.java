/*
 * Drives the translation history screen under Robolectric against two seeded translations. setUp
 * starts TranslatorTestEnv's StubServer, inserts two rows into TranslatorDb, builds
 * ActivityHistory and waits until its historyList holds both. It then measures and lays out the
 * RecyclerView by hand so that row views exist. Each test clicks controls inside a row and reads
 * the effect back through Robolectric shadows: the clipboard, the ShadowMediaPlayer data source,
 * the started intents, and the dialog whose OK button confirms a deletion.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.helper.TranslatorTestEnv.waitFor;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.db.translator.TranslatorDb;
import app.helper.AppUtils;
import app.helper.TranslatorTestEnv;
import app.helpers.TranslatePreferences;
import stubs.StubServer;

/** The translation history screen: open, copy, speak, share, delete one, delete all. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHistoryTest {
    /**
     * Kept from setUp so that tearDown hands the same server back to TranslatorTestEnv.stop.
     */
    private StubServer server;
    private ActivityHistory history;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TranslatorTestEnv.start();
        TranslatePreferences.getInstance(null).setAdRemovePurchased(true); // rows only, no ad rows
        TranslatorDb db = TranslatorDb.getInstance();
        // The German row is inserted second, so it ends up as list child 0. openInNew later
        // expects historyId 2 for it, and deleting it must remove id 2 while id 1 stays.
        db.insertTranslationResult("English", "Hello friend", "en", 1, "Spanish", "Hola amigo", "es", 1, "");
        db.insertTranslationResult("German", "Guten Morgen", "de", 1, "French", "Bon Matin", "fr", 1, "");
        history = Robolectric.buildActivity(ActivityHistory.class, new Intent(RuntimeEnvironment.getApplication(), ActivityHistory.class)).setup().get();
        // waitFor polls until both seeded rows are in historyList before any view is read.
        waitFor(() -> history.historyList.size() == 2);
        list = history.findViewById(R.id.result);
        // An unmeasured RecyclerView has no child views, and getChildAt(0) would then return null.
        layout();
    }

    @After
    public void tearDown() {
        TranslatorTestEnv.stop(server);
    }

    @Test
    public void rowsCopySpeakShareAndOpenTheirOwnTexts() throws Exception {
        // Child 0 is the most recent translation, the German–French pair seeded second.
        View newest = list.getChildAt(0);
        assertEquals("Guten Morgen", ((TextView) newest.findViewById(R.id.fromText)).getText().toString());
        assertEquals("Bon Matin", ((TextView) newest.findViewById(R.id.toText)).getText().toString());

        // The clipboard is read right after each copy button, so each assertion sees only the text
        // from the last click.
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        newest.findViewById(R.id.fromCopy).performClick();
        assertEquals("Guten Morgen", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        newest.findViewById(R.id.toCopy).performClick();
        assertEquals("Bon Matin", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Each speak button must hand the player the URI that AppUtils.buildTranslateUri builds
        // from that side's text and language code.
        assertSpeaks(newest.findViewById(R.id.fromSpeak), AppUtils.buildTranslateUri("Guten Morgen", "de"));
        assertSpeaks(newest.findViewById(R.id.toSpeak), AppUtils.buildTranslateUri("Bon Matin", "fr"));

        // A handler for a text/plain ACTION_SEND is registered so that the share intent resolves
        // and the chooser can be started.
        ResolveInfo share = new ResolveInfo();
        share.activityInfo = new ActivityInfo();
        share.activityInfo.packageName = "com.example.share";
        share.activityInfo.name = "com.example.share.Send";
        shadowOf(history.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), share);
        newest.findViewById(R.id.toShare).performClick();
        // The share button starts a chooser, and the actual SEND intent is nested in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(history).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Bon Matin", sent.getStringExtra(Intent.EXTRA_TEXT));

        newest.findViewById(R.id.openInNew).performClick();
        // The row opens its translation with startActivityForResult, so the intent is read from
        // the for-result queue, not from getNextStartedActivity.
        Intent open = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(ActivityDicHistoryTranslator.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("historyId", 0));
    }

    @Test
    public void longClickDeletesOneRowAndTheMenuDeletesAll() throws Exception {
        // The long press on the newest row (id 2) shows a confirmation dialog. idle lets the
        // dialog appear before confirm clicks OK.
        list.getChildAt(0).performLongClick();
        idle();
        confirm();
        assertEquals(1, history.historyList.size());
        assertNull(TranslatorDb.getInstance().getTranslationResults(2));
        assertNotNull(TranslatorDb.getInstance().getTranslationResults(1));
        // The list is laid out again so that its children match the single remaining row.
        layout();
        assertEquals(1, list.getChildCount());
        assertEquals("Hello friend", ((TextView) list.getChildAt(0).findViewById(R.id.fromText)).getText().toString());

        // The toolbar's clear item removes every row, after the same confirm step.
        shadowOf(history).clickMenuItem(R.id.clear);
        idle();
        confirm();
        assertEquals(0, history.historyList.size());
        assertNull(TranslatorDb.getInstance().getTranslationResults(1));
        // With no rows left, the empty-state view R.id.tvMessage must be visible.
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvMessage).getVisibility());
    }

    /**
     * Presses OK inside history.dialogView, the screen's own dialog layout, rather than an
     * AlertDialog button. It then idles so that the deletion runs.
     */
    private void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        history.dialogView.findViewById(R.id.btnOk).performClick();
        idle();
    }

    /** The player streams this TTS URL (the player takes only a source it knows: ShadowMediaPlayer). */
    private void assertSpeaks(View speaker, android.net.Uri tts) throws Exception {
        // toDataSource builds the same key the player records for setDataSource(context, uri).
        // addMediaInfo registers that key with a 1000 ms duration and a 0 ms preparation delay, so
        // the player accepts the source.
        DataSource source = DataSource.toDataSource(history, tts);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
        AtomicReference<MediaPlayer> player = new AtomicReference<>();
        // The create listener captures the MediaPlayer that the click creates, so its shadow can
        // be inspected afterwards.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player.set(p));
        speaker.performClick();
        // A state past IDLE means setDataSource has been called, so getDataSource is set by then.
        waitFor(() -> player.get() != null && shadowOf(player.get()).getState() != ShadowMediaPlayer.State.IDLE);
        assertEquals(source, shadowOf(player.get()).getDataSource());
    }

    private void layout() {
        // 720 by 4000 px, both EXACTLY, gives the list enough height to lay out the seeded rows as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs every task due by then, such as
        // showing a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
