/*
 * Checks ActivityCopy, the screen opened by ACTION_PROCESS_TEXT. The selected text fills the input
 * and is translated into the language saved in the copy spinner preference, and the result appears
 * in the output view. TranslatorTestEnv.start brings up the StubServer that answers translations,
 * and stop shuts it after each test. Tests set the preference before building the activity, and
 * idleUntil waits until the output has text. The last test covers the switch that controls the
 * CopyMessage clipboard service and its preference.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static app.helper.TranslatorTestEnv.*;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;
import android.os.Looper;
import android.widget.TextView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.CopyMessage;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.helper.TranslatorTestEnv;
import app.helpers.TranslatePreferences;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityCopyTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TranslatorTestEnv.start();
    }

    @After
    public void tearDown() {
        TranslatorTestEnv.stop(server);
    }

    /** Text selected in another app and sent through "Translate" in the selection menu. */
    @Test
    public void selectedTextIsTranslated() throws Exception {
        // indexOf gives the position of the "es" code in the language list; the preference stores
        // that position, not the code.
        TranslatePreferences.getInstance(RuntimeEnvironment.getApplication()).setCopySpinner(indexOf("es"));
        Intent i = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "good morning");
        ActivityCopy a = Robolectric.buildActivity(ActivityCopy.class, i).setup().get();
        TextView out = a.findViewById(R.id.toEditText);
        // The translation arrives asynchronously, so the test waits until the output view is no
        // longer empty.
        idleUntil(() -> out.getText().length() > 0);
        assertEquals("buen día", out.getText().toString());
    }

    /** Text selected in a web page comes marked read-only; it is translated all the same. */
    @Test
    public void readOnlySelectionIsTranslated() throws Exception {
        TranslatePreferences.getInstance(RuntimeEnvironment.getApplication()).setCopySpinner(indexOf("es"));
        Intent i = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT, "good morning").putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true);
        ActivityCopy a = Robolectric.buildActivity(ActivityCopy.class, i).setup().get();
        // Even with EXTRA_PROCESS_TEXT_READONLY set to true, the text lands in the input
        // unchanged.
        assertEquals("good morning", a.inputEditText.getText().toString());
        idleUntil(() -> a.outputTextView.getText().length() > 0);
        assertEquals("buen día", a.outputTextView.getText().toString());
    }

    @Test
    public void emptySelectionIsNotTranslatedAndTranslateAsksForText() throws Exception {
        // An empty EXTRA_PROCESS_TEXT leaves the input empty, and the output stays empty.
        Intent i = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "");
        ActivityCopy a = Robolectric.buildActivity(ActivityCopy.class, i).setup().get();
        assertEquals("", a.inputEditText.getText().toString());
        a.findViewById(R.id.btnTranslate).performClick();
        // Running the main looper lets the toast posted by the click be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.enter_text_first), ShadowToast.getTextOfLatestToast());
        // Nothing was translated, so the output view is still empty.
        assertEquals("", a.outputTextView.getText().toString());
    }

    @Test
    public void pickingAnotherLanguageStoresItAndTranslatesAgain() throws Exception {
        TranslatePreferences prefs = TranslatePreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCopySpinner(indexOf("es"));
        Intent i = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "good morning");
        ActivityCopy a = Robolectric.buildActivity(ActivityCopy.class, i).setup().get();
        idleUntil(() -> a.outputTextView.getText().length() > 0);
        assertEquals("buen día", a.outputTextView.getText().toString());

        // Tapping the target language opens ActivitySearchable for a result, and the test answers
        // in its place with the French row position.
        a.findViewById(R.id.tvToSpinner).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ActivitySearchable.class.getName(), pick.intent.getComponent().getClassName());
        // The "itemPosition" extra carries the chosen list index back to the screen, which
        // translates again.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("itemPosition", indexOf("fr")));
        idleUntil(() -> a.outputTextView.getText().length() > 0);
        assertEquals("bon matin", a.outputTextView.getText().toString());
        // The new choice is written to the same preference, replacing the Spanish index.
        assertEquals(indexOf("fr"), prefs.getCopySpinner());
    }

    @Test
    public void switchOffStopsTheClipboardWatcher() {
        TranslatePreferences prefs = TranslatePreferences.getInstance(RuntimeEnvironment.getApplication());
        // The service flag is set before setup, so the switch starts checked.
        prefs.setCopyService(true);
        // An ACTION_PROCESS_TEXT intent with no text extra is enough to open the screen here.
        ActivityCopy a = Robolectric.buildActivity(ActivityCopy.class, new Intent(Intent.ACTION_PROCESS_TEXT)).setup().get();
        SwitchCompat sw = a.findViewById(R.id.switchC);
        assertTrue(sw.isChecked());
        sw.performClick();
        // Turning the switch off stops the CopyMessage service and writes false to the preference.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(CopyMessage.class.getName(), stopped.getComponent().getClassName());
        assertFalse(prefs.isCopyService());
    }
}
