/*
 * Covers document translation end to end, using files written into Robolectric's external storage.
 * Each test grants read permission, creates the storage folder and empties FileProvider's static
 * root cache. pick plays the picker round trip: it taps browse, builds ActivityDocumentPicker from
 * the intent the translator started, filters the grid and taps a row, then hands the picker's
 * result code and intent back to the translator. The extracted text lands in fromEditText, and
 * translate fills toEditText from the server's answer. idle advances the main looper by 100 ms,
 * and waitFor polls for work done on other threads.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.helper.TranslatorTestEnv.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.helper.TranslatorTestEnv;
import app.helpers.TranslatePreferences;
import app.model.DocumentModel;
import app.model.LocalizedLabel;
import stubs.StubServer;

/**
 * Document translation from the home's document item: ActivityDocTranslator (the intent ActivityMain
 * sends) -> ActivityDocumentPicker (FileScanTask lists storage) -> FileTextTask -> stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityDocTranslatorTest {
    private StubServer server;
    private Application app;
    private File storage;

    @Before
    public void setUp() throws Exception {
        server = TranslatorTestEnv.start();
        app = RuntimeEnvironment.getApplication();
        // The picker can list files only once storage read permission is granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        // FileProvider keeps its roots per authority in a static cache; each Robolectric test has
        // a fresh storage folder, so the previous test's roots are dropped.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it is made accessible before its map is cleared.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        TranslatorTestEnv.stop(server);
    }

    @Test
    public void pdfAndDocxOnStorageAreListedPickedExtractedAndTranslated() throws Exception {
        File pdf = new File(storage, "Report.pdf");
        // writeDocument puts the given text in the file, and the later steps expect exactly that
        // text back.
        TranslatorTestEnv.writeDocument(pdf, "hello friend");
        File docs = new File(storage, "Documents");
        docs.mkdirs();
        File docx = new File(docs, "Letter.docx");
        TranslatorTestEnv.writeDocument(docx, "good morning");
        // The png checks that a non-document file is left out of the grid.
        new File(storage, "photo.png").createNewFile();

        ActivityDocTranslator translator = Robolectric.buildActivity(ActivityDocTranslator.class,
                new Intent(app, ActivityDocTranslator.class)).setup().get();
        idle();

        // The target language: the language list (ActivitySearchable) hands back Spanish's row.
        java.util.List<LocalizedLabel> languages = translator.firebaseInitializer.getLanguages();
        int spanish = -1;
        // Finds the row index of "es" in the translator's own language list; it stays -1 if the
        // code is absent.
        for (int i = 0; i < languages.size(); i++) if ("es".equals(languages.get(i).code)) spanish = i;
        translator.findViewById(R.id.tvToSpinner).performClick();
        idle();
        Intent search = shadowOf(translator).getNextStartedActivityForResult().intent;
        assertEquals(ActivitySearchable.class.getName(), search.getComponent().getClassName());
        shadowOf(translator).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("itemPosition", spanish));
        idle();
        // The chosen index is saved under doc_to_spinner_key.
        assertEquals(spanish, TranslatePreferences.preferences.getInt("doc_to_spinner_key", -1));

        // The pdf: browse, pick it in the grid, done.
        pick(translator, "", "Report.pdf", "Letter.docx", "Report.pdf");
        waitFor(() -> translator.fromEditText.getText().length() > 0);
        assertEquals("hello friend", translator.fromEditText.getText().toString().trim());
        // After extraction the translate layout shows and the selection layout hides.
        assertEquals(View.VISIBLE, translator.findViewById(R.id.layoutTranslate).getVisibility());
        assertEquals(View.GONE, translator.findViewById(R.id.layoutSelection).getVisibility());
        translator.findViewById(R.id.btnTranslate).performClick();
        // Reads the output view afresh on every call.
        TextViewText to = () -> ((android.widget.TextView) translator.findViewById(R.id.toEditText)).getText().toString();
        waitFor(() -> to.get().length() > 0);
        String pdfTranslation = to.get();
        // The texts are compared lower-cased, so only the words have to match.
        assertEquals("hola amigo", pdfTranslation.toLowerCase());

        // Copy and share the translation.
        translator.findViewById(R.id.btnCopyTo).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(pdfTranslation, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        android.content.pm.ResolveInfo target = new android.content.pm.ResolveInfo();
        target.activityInfo = new android.content.pm.ActivityInfo();
        target.activityInfo.packageName = "com.example.share";
        target.activityInfo.name = "com.example.share.Share";
        // Registers an app for text/plain ACTION_SEND so the share intent resolves to at least one
        // target.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
        // Dropping earlier started intents makes the next one read the share chooser.
        shadowOf(translator).clearNextStartedActivities();
        translator.findViewById(R.id.btnShare).performClick();
        idle();
        Intent chooser = shadowOf(translator).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, whose text is the translation.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(pdfTranslation, share.getStringExtra(Intent.EXTRA_TEXT));

        // The docx, found in a sub-folder, with the search narrowing the grid.
        pick(translator, "lett", "Letter.docx", "Letter.docx");
        waitFor(() -> translator.fromEditText.getText().toString().contains("good"));
        assertEquals("good morning", translator.fromEditText.getText().toString().trim());
        // Loading a new document clears the previous translation.
        assertEquals("", to.get());
        translator.findViewById(R.id.btnTranslate).performClick();
        waitFor(() -> to.get().length() > 0);
        assertEquals("buen día", to.get().toLowerCase());
    }

    @Test
    public void aFileThatCannotBeReadShowsTryAgainAndStaysOnTheSelection() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(storage, "Broken.pdf"))) {
            // Bytes that are not a PDF under a .pdf name make extraction fail.
            out.write("not a pdf".getBytes(StandardCharsets.UTF_8));
        }
        ActivityDocTranslator translator = Robolectric.buildActivity(ActivityDocTranslator.class,
                new Intent(app, ActivityDocTranslator.class)).setup().get();
        idle();
        ShadowToast.reset();
        pick(translator, "", "Broken.pdf", "Broken.pdf");
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(app.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        // On failure the input stays empty and the selection layout stays visible.
        assertEquals("", translator.fromEditText.getText().toString());
        assertEquals(View.VISIBLE, translator.findViewById(R.id.layoutSelection).getVisibility());
    }

    @Test
    public void pickerAsksForASelectionAndClosesWhenStorageHoldsNoDocument() throws Exception {
        new File(storage, "photo.png").createNewFile();
        // Storage holding only a png has no documents, so the picker shows no_file_found and
        // finishes itself.
        ActivityDocumentPicker empty = Robolectric.buildActivity(ActivityDocumentPicker.class,
                new Intent(app, ActivityDocumentPicker.class)).setup().get();
        waitFor(empty::isFinishing);
        assertEquals(app.getString(R.string.no_file_found), ShadowToast.getTextOfLatestToast());

        // A .txt file counts as a document, so the list has one row.
        new File(storage, "notes.txt").createNewFile();
        ActivityDocumentPicker picker = Robolectric.buildActivity(ActivityDocumentPicker.class,
                new Intent(app, ActivityDocumentPicker.class)).setup().get();
        waitFor(() -> picker.documentAdapter.getCurrentList().size() == 1);
        // Tapping done with nothing chosen shows a prompt and keeps the picker open.
        picker.rlDone.performClick();
        idle();
        assertEquals(app.getString(R.string.please_select_document_first), ShadowToast.getTextOfLatestToast());
        assertTrue(!picker.isFinishing());
    }

    /**
     * Lets the test keep a lambda that returns the output text.
     */
    interface TextViewText {
        String get();
    }

    /**
     * Taps browse, runs the picker with the intent it sent, waits for the scan, searches with query,
     * checks the names shown (sorted), taps the row of name and done, and hands the result back.
     */
    private void pick(ActivityDocTranslator translator, String query, String name, String... shown) throws Exception {
        translator.findViewById(R.id.rlBrowseBg).performClick();
        idle();
        Intent sent = shadowOf(translator).getNextStartedActivityForResult().intent;
        assertEquals(ActivityDocumentPicker.class.getName(), sent.getComponent().getClassName());
        ActivityDocumentPicker picker = Robolectric.buildActivity(ActivityDocumentPicker.class, sent).setup().get();
        // Waits until the scan lists something before filtering.
        waitFor(() -> picker.documentAdapter.getCurrentList().size() > 0);
        picker.search.setQuery(query, false);
        // The list adapter works out the filtered list off the main thread.
        waitFor(() -> picker.documentAdapter.getCurrentList().size() == shown.length);
        java.util.List<String> expected = java.util.Arrays.asList(shown);
        // The test does not rely on adapter order: sortedNames sorts the names and ends each with
        // a space, for example "Letter.docx Report.pdf ".
        assertEquals(String.join(" ", expected) + " ", sortedNames(picker));
        RecyclerView rv = picker.rvDocument;
        // An exact 1080 by 1920 measure and layout makes the RecyclerView create views for the
        // visible rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        int row = -1;
        // Keeps the last index whose fileName equals name. If no row matches, row stays -1 and the
        // lookup below fails.
        for (int i = 0; i < picker.documentAdapter.getCurrentList().size(); i++) {
            if (picker.documentAdapter.getCurrentList().get(i).fileName.equals(name)) row = i;
        }
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        picker.rlDone.performClick();
        idle();
        // Tapping done with a selection finishes the picker.
        assertTrue(picker.isFinishing());
        // The two activities were built separately, so the picker's result code and intent are
        // handed to the translator directly, together with the intent it sent.
        shadowOf(translator).receiveResult(sent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private static String sortedNames(ActivityDocumentPicker picker) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (DocumentModel m : picker.documentAdapter.getCurrentList()) names.add(m.fileName);
        java.util.Collections.sort(names);
        StringBuilder sb = new StringBuilder();
        for (String n : names) sb.append(n).append(' ');
        return sb.toString();
    }

    private static void idle() {
        // Runs tasks due within the next 100 ms of looper time, including short delays, not only
        // those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
