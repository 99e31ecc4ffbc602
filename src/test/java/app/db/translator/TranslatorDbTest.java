/*
 * Robolectric tests of TranslatorDb's translation history, reached through its singleton after
 * TranslatorTestEnv.reset(). Each insert stores both sides of a translation, rows are read back by
 * id as FeatureInfo, and HistoryLoadTask turns the table into the history list.
 */
package app.db.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helper.TranslatorTestEnv;
import app.helpers.TranslatePreferences;
import app.model.FeatureInfo;
import app.task.HistoryLoadTask;

/** The translationResults table: insert, read back, delete one, delete all, and the history load. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorDbTest {
    private TranslatorDb db;

    @Before
    public void setUp() throws Exception {
        TranslatorTestEnv.reset();
        db = TranslatorDb.getInstance();
    }

    private void insert(String from, String to) {
        // Every row is English to Spanish. The 1 and 0 come back as enabled true and pinned false,
        // and the last argument, the target text plus -native, comes back as category.
        db.insertTranslationResult("English", from, "en", 1, "Spanish", to, "es", 0, to + "-native");
    }

    @Test
    public void insertedTranslationReadsBackAndDeletesOneOrAll() {
        insert("hello", "hola");
        insert("friend", "amigo");
        // Id 1 is the first insert, hello to hola.
        FeatureInfo first = db.getTranslationResults(1);
        assertEquals("English", first.title);
        assertEquals("hello", first.subtitle);
        assertEquals("en", first.iconPath);
        assertTrue(first.enabled);
        assertEquals("Spanish", first.description);
        assertEquals("hola", first.summary);
        assertEquals("es", first.link);
        assertEquals(false, first.pinned);
        assertEquals("hola-native", first.category);

        db.deleteTranslationResult(1);
        assertNull(db.getTranslationResults(1));
        assertEquals("amigo", db.getTranslationResults(2).summary);

        db.clearTranslation();
        assertNull(db.getTranslationResults(2));
        // AUTOINCREMENT: ids go on after the highest one ever used.
        insert("night", "noche");
        assertEquals("noche", db.getTranslationResults(3).summary);
    }

    @Test
    public void historyLoadsNewestFirstWithBannerRowsOnlyForFreeUsers() throws Exception {
        for (int i = 1; i <= 4; i++) insert("w" + i, "t" + i);
        // Four rows load newest first. For a free user banner rows are added, one after the first
        // entry and one at the end, shown by their title banner1.
        assertEquals("[w4, banner1, w3, w2, w1, banner1]", load().toString());
        TranslatePreferences.getInstance(null).setAdRemovePurchased(true);
        // With ad removal bought, the same four rows load with no banner rows.
        assertEquals("[w4, w3, w2, w1]", load().toString());
        db.clearTranslation();
        // With the table empty the task returns null, which String.valueOf turns into the text
        // null.
        assertEquals("null", String.valueOf(loadRaw()));
    }

    private List<String> load() throws Exception {
        List<String> out = new ArrayList<>();
        // A banner row has no subtitle, so its title is used in its place.
        for (FeatureInfo f : loadRaw()) out.add(f.subtitle != null ? f.subtitle : f.title);
        return out;
    }

    private ArrayList<FeatureInfo> loadRaw() {
        // doInBackground is called directly, so the load runs on the test thread with the current
        // preferences.
        return new HistoryLoadTask(db, TranslatePreferences.getInstance(null), false).doInBackground();
    }
}
