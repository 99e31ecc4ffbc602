/*
 * Builds the dictionary screens in Robolectric and drives them the way a user would. search types
 * a word, taps search and returns once the screen has either an entry or a toast. idleUntil waits
 * through TranslatorTestEnv and then drains the main looper. startNext reads the next started
 * intent, checks its target class and builds that activity from it, so the tests chain
 * ActivityDictionary to ActivityDicFavourites, ActivityDictionaryDetail or
 * ActivityDicHistoryTranslator. Saved words are read back through TranslatorDb.getInstance(), the
 * same store the screens write.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.db.translator.TranslatorDb;
import app.helper.TranslatorTestEnv;
import stubs.StubServer;

/**
 * The dictionary job as the home's dictionary item opens it: look a word up at the stand-in
 * dictionary server, save it to favourites, find it in the favourites list and its detail page,
 * delete one or all.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityDictionaryTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TranslatorTestEnv.start();
        // The translate icon turns without end; frames only run while the test moves the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        TranslatorTestEnv.stop(server);
    }

    /**
     * The extra idle after the condition holds lets work posted in the same pass, such as toasts,
     * run before the assertions.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        TranslatorTestEnv.idleUntil(done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As ActivityMain.handleMenuAction(1) opens it. */
    private static ActivityDictionary openDictionary() {
        return Robolectric.buildActivity(ActivityDictionary.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityDictionary.class)).setup().get();
    }

    private static void search(ActivityDictionary a, String word) throws InterruptedException {
        // Clearing old toasts lets the wait below tell a new toast from an earlier one.
        ShadowToast.reset();
        a.inputEditText.setText(word);
        a.findViewById(R.id.btn_search).performClick();
        // A found word sets favouriteEntry, and a failed lookup shows a toast instead, so either
        // ends the wait.
        idleUntil(() -> a.favouriteEntry != null || ShadowToast.getTextOfLatestToast() != null);
    }

    private static String shownHtml(android.webkit.WebView view) {
        // A page may be loaded with or without a base URL. Whichever load came last holds the
        // HTML, and an empty string means nothing was loaded.
        if (shadowOf(view).getLastLoadDataWithBaseURL() != null) return shadowOf(view).getLastLoadDataWithBaseURL().data;
        return shadowOf(view).getLastLoadData() == null ? "" : shadowOf(view).getLastLoadData().data;
    }

    private static <T extends Activity> T startNext(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails here when the previous step started no activity.
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static RecyclerView loadedFavourites(ActivityDicFavourites f) throws InterruptedException {
        // The wait ends when the adapter is set or the empty message shows, so an empty list also
        // ends it.
        idleUntil(() -> f.recyclerView.getAdapter() != null || f.findViewById(R.id.tvMessage).getVisibility() == View.VISIBLE);
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        f.recyclerView.measure(0, 0);
        f.recyclerView.layout(0, 0, 1080, 4000);
        return f.recyclerView;
    }

    @Test
    public void lookUpSaveAndReadItInFavouritesAndDetail() throws Exception {
        ActivityDictionary a = openDictionary();
        search(a, "hello");
        // The definition HTML is in the web view, and translatedText holds text built from the
        // entry.
        assertTrue(shownHtml(a.webView).contains("Used as a greeting or to begin a phone conversation."));
        assertTrue(a.translatedText.contains("hello"));

        a.findViewById(R.id.btnFav).performClick();
        // Waits for the "Added" toast itself rather than any earlier toast.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("Added"));
        assertEquals("Added in favourites", ShadowToast.getTextOfLatestToast());

        // The favourites menu item opens ActivityDicFavourites, and startNext builds it from the
        // intent that was sent.
        shadowOf(a).clickMenuItem(R.id.show_fav);
        ActivityDicFavourites favourites = startNext(ActivityDicFavourites.class);
        RecyclerView list = loadedFavourites(favourites);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("hello", ((TextView) row.findViewById(R.id.fromText)).getText().toString());

        // Tapping the row opens the detail screen for that word.
        row.performClick();
        ActivityDictionaryDetail detail = startNext(ActivityDictionaryDetail.class);
        assertEquals("hello", detail.tvFromTxt.getText().toString());
        assertTrue(shownHtml(detail.text).contains("Used as a greeting or to begin a phone conversation."));
    }

    @Test
    public void translateSendsTheWordOrItsPlainDescription() throws Exception {
        ActivityDictionary a = openDictionary();
        search(a, "hello");
        // Index 0 holds what the word option sends, and index 1 holds what the description option
        // sends.
        String[] sent = new String[2];
        for (int i = 0; i < 2; i++) {
            // Each pass opens the translate dialog again, checks one radio button and sends.
            a.findViewById(R.id.btnTranslate).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((RadioButton) a.translateDialogView.findViewById(i == 0 ? R.id.rbWord : R.id.rbDescription)).setChecked(true);
            a.translateDialogView.findViewById(R.id.btnTranslate).performClick();
            ActivityDicHistoryTranslator translator = startNext(ActivityDicHistoryTranslator.class);
            sent[i] = translator.fromEditText.getText().toString();
        }
        assertEquals("hello", sent[0]);
        assertEquals(a.translatedText, sent[1]);
        // The description is sent as plain text equal to translatedText, with no HTML tags left.
        assertFalse(sent[1].contains("<"));
    }

    @Test
    public void unknownOrEmptyWordShowsNoEntry() throws Exception {
        ActivityDictionary a = openDictionary();
        search(a, "qwertyuiop");
        assertEquals("No result found", ShadowToast.getTextOfLatestToast());
        // An unknown word leaves no entry, and translatedText stays empty.
        assertNull(a.favouriteEntry);
        assertEquals("", a.translatedText);

        ShadowToast.reset();
        // With no entry, the favourite button only shows a prompt.
        a.findViewById(R.id.btnFav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please search word first", ShadowToast.getTextOfLatestToast());

        // Input made only of spaces counts as empty, and focus goes back to the input box.
        search(a, "   ");
        assertEquals("Enter text first", ShadowToast.getTextOfLatestToast());
        assertTrue(a.inputEditText.hasFocus());
    }

    @Test
    public void favouriteTapsAddThenRemoveAndASavedWordIsKnownAgain() throws Exception {
        ActivityDictionary a = openDictionary();
        search(a, "book");
        a.findViewById(R.id.btnFav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap adds the word to the database.
        assertNotNull(TranslatorDb.getInstance().getDictionaryFavouriteByWord("book"));

        // Looked up again, the saved word takes its row, so the next tap removes it.
        search(a, "water");
        search(a, "book");
        // A saved row has a positive order, and removing it sets order to -1.
        assertTrue(a.favouriteEntry.order > 0);
        ShadowToast.reset();
        a.findViewById(R.id.btnFav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertNull(TranslatorDb.getInstance().getDictionaryFavouriteByWord("book"));
        assertEquals(-1, a.favouriteEntry.order);
    }

    @Test
    public void deleteOneThenAllFromFavourites() throws Exception {
        TranslatorDb db = TranslatorDb.getInstance();
        // Two rows are inserted directly. "water" goes in last and is listed first.
        db.insertDictionaryResult("English (US)", "book", "en", 1, "book", "<b>book</b>", "21");
        db.insertDictionaryResult("English (US)", "water", "en", 1, "water", "<b>water</b>", "21");
        ActivityDicFavourites f = Robolectric.buildActivity(ActivityDicFavourites.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityDicFavourites.class)).setup().get();
        RecyclerView list = loadedFavourites(f);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("water", ((TextView) newest.findViewById(R.id.fromText)).getText().toString());

        // openInNew on the row asks, through the clear dialog, to delete that single entry.
        newest.findViewById(R.id.openInNew).performClick();
        f.clearDialogView.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(db.getDictionaryFavouriteByWord("water"));
        assertNotNull(db.getDictionaryFavouriteByWord("book"));

        // The clear menu item removes every row, after which the empty message shows.
        shadowOf(f).clickMenuItem(R.id.clear);
        f.clearDialogView.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(db.getDictionaryFavouriteByWord("book"));
        assertEquals(View.VISIBLE, f.findViewById(R.id.tvMessage).getVisibility());

        f.onBackPressed();
        // Back returns RESULT_OK with "ClearAll" set to true, which tells the caller that all
        // favourites were cleared.
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        assertTrue(shadowOf(f).getResultIntent().getBooleanExtra("ClearAll", false));
    }
}
