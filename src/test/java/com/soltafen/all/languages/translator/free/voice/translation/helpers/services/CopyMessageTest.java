/*
 * Exercises the clipboard watcher service from end to end. The home screen's quick translator row
 * starts CopyMessage and turns its preference on. A copied clip then opens the copy screen, which
 * shows the trimmed text and its translation from the stub server, while blank clips and the app's
 * own copies open nothing. A second test checks that starting the service twice still gives one
 * screen per copy. A third checks that from Android Q the row is absent and a running watcher is
 * stopped. Tests change Build.VERSION.SDK_INT by reflection, so tearDown restores the value saved
 * in sdk and stops the stub server.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static app.helper.TranslatorTestEnv.*;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCopy;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.helper.TranslatorTestEnv;
import app.helpers.ClipboardHelper;
import app.helpers.TranslatePreferences;
import app.model.LocalizedLabel;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CopyMessageTest {
    private StubServer server;
    private Application app;
    /**
     * Captured when the test object is created, before any test overrides SDK_INT, so tearDown can
     * put the real level back.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void setUp() throws Exception {
        // Starts the stub server that answers translation requests; the translations asserted
        // below come from it.
        server = TranslatorTestEnv.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // SDK_INT is static, so without this reset a lowered level would carry into every later
        // test in the same run.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        TranslatorTestEnv.stop(server);
    }

    @Test
    public void homeItemStartsWatcherAndCopiedTextIsTranslated() throws Exception {
        // The quick translator is offered below Android Q only (drawer seed, ActivityMain.onResume).
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        // Stores the list position for "es" as the copy target before the home screen reads it.
        TranslatePreferences.getInstance(app).setCopySpinner(indexOf("es"));

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View decor = main.getWindow().getDecorView();
        String name = main.getString(R.string.quick_translator);
        // The drawer rows appear only after the main looper runs, so the test idles until the
        // labelled row exists.
        idleUntil(() -> findRow(decor, name) != null);
        View row = findRow(decor, name);
        while (row.getId() != R.id.layout_click) row = (View) row.getParent();
        row.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedService returns the intent the app passed to startService, so the watcher
        // is built from that same intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CopyMessage.class.getName(), started.getComponent().getClassName());
        assertTrue(TranslatePreferences.getInstance(app).isCopyService());
        // startCommand(0, 1) delivers onStartCommand with no flags and start id 1, as the system
        // would after startService.
        CopyMessage watcher = Robolectric.buildService(CopyMessage.class, started).create().startCommand(0, 1).get();

        // Another app copies text.
        ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clears earlier activity starts, so the next read sees only what the clip change causes.
        shadowOf(app).clearNextStartedActivities();
        // The clip has spaces around it, and the copy screen must show it trimmed.
        cb.setPrimaryClip(ClipData.newPlainText("note", "  good night "));
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCopy.class.getName(), open.getComponent().getClassName());
        ActivityCopy copy = Robolectric.buildActivity(ActivityCopy.class, open).setup().get();
        TextView out = copy.findViewById(R.id.toEditText);
        idleUntil(() -> out.getText().length() > 0);
        assertEquals("good night", copy.inputEditText.getText().toString());
        assertEquals("buen noche", out.getText().toString());

        // Copying the translation puts it on the clipboard under the app's label: no new screen.
        copy.findViewById(R.id.btnCopyTo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("buen noche", cb.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the translation from inside the app must not start a new copy screen, so the
        // queue stays empty.
        assertNull(shadowOf(app).getNextStartedActivity());
        // A blank clip opens nothing either.
        cb.setPrimaryClip(ClipData.newPlainText("note", "   "));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        watcher.onDestroy();
    }

    @Test
    public void aWatcherStartedTwiceOpensOneScreenPerCopy() throws Exception {
        // Start ids 1 and 2 both reach the same service. One copy must still yield exactly one
        // started activity, and the second read must be null.
        CopyMessage watcher = Robolectric.buildService(CopyMessage.class).create().startCommand(0, 1).startCommand(0, 2).get();
        ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        shadowOf(app).clearNextStartedActivities();
        cb.setPrimaryClip(ClipData.newPlainText("note", "good night"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityCopy.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        watcher.onDestroy();
    }

    @Test
    public void fromAndroidQHomeOffersNoQuickTranslatorAndStopsARunningOne() throws Exception {
        TranslatePreferences prefs = TranslatePreferences.getInstance(app);
        prefs.setCopyService(true);
        // A fake running-service entry for CopyMessage makes the home screen see the watcher as
        // running.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, CopyMessage.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View decor = main.getWindow().getDecorView();
        // Waiting for the screen translator row shows that the list has loaded, so the missing
        // quick translator row is a real absence and not an empty list.
        idleUntil(() -> findRow(decor, main.getString(R.string.screen_translator)) != null);
        assertNull(findRow(decor, main.getString(R.string.quick_translator)));
        // The home screen stops the running watcher and turns its preference off.
        assertEquals(CopyMessage.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.isCopyService());
    }
}
