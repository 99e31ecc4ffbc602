/*
 * Tests translation through ActivityTranslatorMain's TranslateFragment under Robolectric, using a
 * local server that TranslatorTestEnv starts before each test and stops after it. setUp builds the
 * activity from a plain launch intent and finds the fragment among its fragments. The tests act
 * through helpers: tap clicks a view in the fragment's root and runs the main looper for 100 ms;
 * pickLanguage completes a round trip through ActivitySearchable; label reads a spinner's language
 * name; TranslatorDbRows counts stored translations. The cases cover a full two-pair session,
 * blank input, a fallback answer after a 404, and an unreachable server.
 */
package app.translate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.helper.TranslatorTestEnv.waitFor;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySearchable;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.db.translator.TranslatorDb;
import app.helper.AppUtils;
import app.helper.TranslatorTestEnv;
import app.model.FeatureInfo;
import stubs.StubServer;

/**
 * Text translation as a user does it from the home's translate item: ActivityTranslatorMain (the
 * intent ActivityMain.handleMenuAction sends), its TranslateFragment tab and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateFragmentTest {
    /**
     * Started in setUp for each test and stopped in tearDown; one test stops it earlier to cut the
     * network.
     */
    private StubServer server;
    private ActivityTranslatorMain main;
    private TranslateFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = TranslatorTestEnv.start();
        Context app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist when the test begins.
        main = Robolectric.buildActivity(ActivityTranslatorMain.class, new Intent(app, ActivityTranslatorMain.class)).setup().get();
        // Runs posted main-looper work, such as fragment commits, before the fragment list is
        // read.
        idle();
        // If several TranslateFragments were present, the last one listed would be kept; the
        // assertion below fails the test when there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TranslateFragment) fragment = (TranslateFragment) f;
        }
        assertNotNull(fragment);
    }

    @After
    public void tearDown() {
        TranslatorTestEnv.stop(server);
    }

    @Test
    public void translatesTypedTextInTwoPairsSpeaksItAndKeepsItInHistory() throws Exception {
        // Target language through the searchable picker: "spa" -> Spanish.
        pickLanguage(R.id.tvToSpinner, "spa");
        assertEquals("Spanish", label(fragment.toSpinner));
        assertEquals("English", label(fragment.fromSpinner));

        fragment.fromEditText.setText("Hello friend");
        tap(R.id.btnTranslate);
        // The translation arrives asynchronously, so the test polls for a non-empty result instead
        // of idling for a fixed time.
        waitFor(() -> fragment.toEditText.getText().length() > 0);
        assertEquals("Hola amigo", fragment.toEditText.getText().toString());

        // Hear it: the device's player fetches the result's TTS URL from the stand-in and plays it to the end.
        List<String> played = new CopyOnWriteArrayList<>();
        // The list is copy-on-write because the player's reports and the waitFor polling may run
        // on different threads.
        TranslatorTestEnv.mediaPlayer(played::add);
        tap(R.id.btnSpeakTo);
        waitFor(() -> played.contains("played to the end"));
        // The URL carries the result text with its space encoded as "+" ("Hola+amigo") and the
        // target code "es". Pattern.quote makes the URL's "?", "+" and "." match literally.
        assertTrue(played.get(0), played.get(0).matches("plays \\d+ bytes of audio/wav, \\d+ ms, from "
                + Pattern.quote(server.baseUrl() + "/translate.google.com/translate_tts?ie=UTF-8&q=Hola+amigo&tl=es&client=tw-ob")));

        // Copy.
        tap(R.id.btnCopyTo);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hola amigo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Swap: texts and languages change sides; translating back gives the English text.
        tap(R.id.btnSwap);
        // After the swap, the former result becomes the input and the two spinners trade
        // languages.
        assertEquals("Hola amigo", fragment.fromEditText.getText().toString());
        assertEquals("Spanish", label(fragment.fromSpinner));
        assertEquals("English", label(fragment.toSpinner));

        // Second pair: German -> French by voice input; the recognizer's result fills the text and is translated.
        pickLanguage(R.id.tvFromSpinner, "germ");
        pickLanguage(R.id.tvToSpinner, "fren");
        // Registers the device's apps, including a speech recogniser, before the mic is tapped.
        TranslatorTestEnv.deviceApps();
        tap(R.id.btnMic);
        ShadowActivity.IntentForResult speech = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        // The recognizer request carries the source language as a locale tag, "de-DE" for German.
        assertEquals("de-DE", speech.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        ArrayList<String> heard = new ArrayList<>();
        // The padded words show that the fragment trims the recognizer's text before putting it in
        // the field.
        heard.add("  Guten Morgen ");
        // Hands the recognizer result to the activity as if the recognizer screen had returned it.
        shadowOf(main).receiveResult(speech.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("Guten Morgen", fragment.fromEditText.getText().toString());
        waitFor(() -> fragment.toEditText.getText().length() > 0);
        assertEquals("Bon Matin", fragment.toEditText.getText().toString());

        // Clear.
        tap(R.id.btnClear);
        assertEquals("", fragment.fromEditText.getText().toString());
        assertEquals("", fragment.toEditText.getText().toString());

        // Both translations stand in the history screen that the menu opens, newest first.
        shadowOf(main).clickMenuItem(R.id.show);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityHistory.class.getName(), next.getComponent().getClassName());
        ActivityHistory history = Robolectric.buildActivity(ActivityHistory.class, next).setup().get();
        // The history activity loads its list asynchronously.
        waitFor(() -> history.historyList.size() > 0);
        ArrayList<String> rows = new ArrayList<>();
        for (FeatureInfo f : history.historyList) {
            // Entries with a null subtitle are skipped. Each kept entry is formatted as
            // title:subtitle -> description:summary, so the newest translation reads "German:Guten
            // Morgen -> French:Bon Matin".
            if (f.subtitle != null) rows.add(f.title + ":" + f.subtitle + " -> " + f.description + ":" + f.summary);
        }
        assertEquals("[German:Guten Morgen -> French:Bon Matin, English:Hello friend -> Spanish:Hola amigo]", rows.toString());
        RecyclerView list = history.findViewById(R.id.result);
        // Without a measure and layout pass the RecyclerView creates no child views and
        // getChildAt(0) would be null; child 0 is the newest row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        assertEquals("Guten Morgen", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.fromText)).getText().toString());
        assertEquals("Bon Matin", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.toText)).getText().toString());
    }

    @Test
    public void blankTextShowsTheMessageAndSendsNothing() throws Exception {
        // Recorded so the test can show that no row was added.
        int before = TranslatorDbRows();
        // Input made only of spaces counts as blank. The old result is set so the test can check
        // that it gets cleared.
        fragment.fromEditText.setText("   ");
        fragment.toEditText.setText("old result");
        tap(R.id.btnTranslate);
        assertEquals(main.getString(R.string.enter_text_first), ShadowToast.getTextOfLatestToast());
        assertEquals("", fragment.fromEditText.getText().toString());
        assertEquals("", fragment.toEditText.getText().toString());
        // The button must be usable again and the progress indicator hidden, even though no
        // request went out.
        assertEquals(View.VISIBLE, fragment.translateButton.getVisibility());
        assertEquals(View.GONE, fragment.translateProgress.getVisibility());
        assertEquals(before, TranslatorDbRows());
    }

    @Test
    public void whenTheDictChromeExAnswerFailsTheGtxAnswerIsShown() throws Exception {
        // The dict-chrome-ex URL goes to a path the stand-in does not serve (404 -> onError).
        AppUtils.translateFallbackFormat = AppUtils.translateFallbackFormat.replace("/translate_a/t?", "/translate_a/missing?");
        pickLanguage(R.id.tvToSpinner, "ital");
        fragment.fromEditText.setText("good night");
        tap(R.id.btnTranslate);
        waitFor(() -> fragment.toEditText.getText().length() > 0);
        assertEquals("buon notte", fragment.toEditText.getText().toString());
    }

    @Test
    public void withTheServerUnreachableTheFailureMessageShowsAndNothingIsStored() throws Exception {
        server.stop();
        fragment.fromEditText.setText("hello");
        tap(R.id.btnTranslate);
        // The button becomes visible again once the request has failed, so the test waits for that
        // before checking the toast.
        waitFor(() -> fragment.translateButton.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.check_internet_or_time), ShadowToast.getTextOfLatestToast());
        assertEquals("", fragment.toEditText.getText().toString());
        // Expects an empty table, which relies on no earlier step in this test having stored a
        // translation.
        assertEquals(0, TranslatorDbRows());
    }

    /**
     * Opens the translation database with getTranslationDb(false) and counts the rows of
     * translationResults. The cursor closes first, then the finally block closes the database.
     */
    private int TranslatorDbRows() {
        android.database.sqlite.SQLiteDatabase db = TranslatorDb.getInstance().getTranslationDb(false);
        try (android.database.Cursor c = db.rawQuery("select count(*) from translationResults", null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    /** Taps the label over a spinner, picks the first language the search finds, hands the pick back. */
    private void pickLanguage(int labelId, String query) throws Exception {
        // Tapping the label, not the spinner, is what launches the searchable picker for a result.
        tap(labelId);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActivitySearchable.class.getName(), pick.intent.getComponent().getClassName());
        ActivitySearchable searchable = Robolectric.buildActivity(ActivitySearchable.class, pick.intent).setup().get();
        ((SearchView) searchable.findViewById(R.id.search)).setQuery(query, false);
        idle();
        RecyclerView list = searchable.findViewById(R.id.listItems);
        // Laying out the list creates its rows, so the first match can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        // Clicking a row finishes the picker with a result; its result code and intent are then
        // delivered back to main.
        assertTrue(searchable.isFinishing());
        shadowOf(main).receiveResult(pick.intent, shadowOf(searchable).getResultCode(), shadowOf(searchable).getResultIntent());
        idle();
    }

    private String label(android.widget.Spinner spinner) {
        // The spinner's selected position indexes appHelper.getLanguages(), and the label is
        // resolved with main as the context.
        return fragment.appHelper.getLanguages().get(spinner.getSelectedItemPosition()).resolveLabelFromContext(main);
    }

    private void tap(int id) throws Exception {
        // Views are looked up under the fragment's root view, not the activity's.
        fragment.rootView.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms, running everything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
