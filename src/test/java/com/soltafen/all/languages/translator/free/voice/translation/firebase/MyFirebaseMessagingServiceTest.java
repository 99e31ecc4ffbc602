/*
 * Drives the messaging service with topic messages built in memory and checks what each topic
 * leaves behind. An update topic stores the announced version and its strictness in the
 * preferences and posts notification 2, which leads to the update screen. A promotion topic posts
 * notification 1, which opens the promoted store address, but only while that package is not
 * installed. setUp clears the preferences singleton and builds a fresh service before every test,
 * so values stored by one test cannot leak into another. Each test sends its message through
 * receive, then reads the posted notification or opens the screen it leads to.
 */
package com.soltafen.all.languages.translator.free.voice.translation.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityUpdateApp;

import java.time.Duration;

import app.helpers.TranslatePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * The id in this address matches the package installed later in the promotion test, so that
     * test can switch the promotion off by installing it.
     */
    private static final String PROMO_URL = "https://play.google.com/store/apps/details?id=com.example.othertranslator";
    private MyFirebaseMessagingService service;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        // Both static fields are cleared so getInstance builds a new wrapper over the
        // application's preferences; otherwise a version stored by an earlier test would still be
        // visible here.
        TranslatePreferences.instance = null;
        TranslatePreferences.preferences = null;
        // create() runs the service's onCreate before any message arrives, in the same order a
        // real delivery would use.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * keyValues alternates key and value, so its length must be even, or the read at i + 1 runs
     * past the end. For example, receive("T", "a", "1") sends from=/topics/T and a=1. The from
     * entry carries the topic, and the tests below show that the service handles each topic
     * differently.
     */
    private void receive(String topic, String... keyValues) {
        RemoteMessage.Builder b = new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("from", "/topics/" + topic);
        for (int i = 0; i < keyValues.length; i += 2) {
            b.addData(keyValues[i], keyValues[i + 1]);
        }
        service.onMessageReceived(b.build());
        // Idling the main looper for 200 ms runs any work the service posted to the main thread
        // before the assertions read preferences or notifications.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Returns null when nothing was posted under that id, which the negative tests rely on.
     */
    private Notification posted(int id) {
        return shadowOf(notifications).getNotification(id);
    }

    @Test
    public void aNewerVersionIsStoredAndItsNotificationOpensTheUpdateScreen() {
        // 40 lies above the 32 checked in the next test, so this version is kept and a
        // notification is posted.
        receive("TranslatorAppUpdateTopic", "new_version_code", "40", "update_app_strictly", "true");

        TranslatePreferences prefs = TranslatePreferences.getInstance(RuntimeEnvironment.getApplication());
        // The value is read from the raw preferences with -1 as the default, so a missing key
        // fails the check instead of matching by accident.
        assertEquals(40, TranslatePreferences.preferences.getInt("update_app_version", -1));
        assertTrue(prefs.isUpdateAppStrictly());
        Notification n = posted(2);
        assertNotNull(n);
        // getSavedIntent exposes the intent wrapped in the notification's pending intent, which is
        // what a tap would launch.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ActivityUpdateApp.class.getName(), opens.getComponent().getClassName());

        // The update screen is built from that very intent, so its extras alone must be enough to
        // render the strict case.
        ActivityUpdateApp update = Robolectric.buildActivity(ActivityUpdateApp.class, opens).setup().get();
        assertEquals(update.getString(R.string.new_update_available) + "\n" + update.getString(R.string.on_updating_app),
                ((TextView) update.findViewById(R.id.msg)).getText().toString());
        assertEquals("a strict update cannot be put off", View.GONE, update.findViewById(R.id.btnCancel).getVisibility());
    }

    @Test
    public void aVersionNotAbove32IsIgnored() {
        // 32 is the boundary value and is rejected, so neither the preference key nor notification
        // 2 appears.
        receive("TranslatorAppUpdateTopic", "new_version_code", "32", "update_app_strictly", "true");

        assertFalse(TranslatePreferences.getInstance(RuntimeEnvironment.getApplication()).hasKey("update_app_version"));
        assertNull(posted(2));
    }

    @Test
    public void aCrossPromoIsNotifiedOnlyWhileItsAppIsNotInstalled() {
        receive("mobileTranslatorApps", "app_url", PROMO_URL, "title", "Other Translator", "short_desc", "Try it");
        Notification n = posted(1);
        assertNotNull(n);
        assertEquals(PROMO_URL, shadowOf(n.contentIntent).getSavedIntent().getDataString());

        // Clearing first lets the null check below tell a new post apart from the one just made.
        notifications.cancelAll();
        // A minimal, enabled package record under the promoted id is enough for the package
        // manager shadow to report the app as installed.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.othertranslator";
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        receive("mobileTranslatorApps", "app_url", PROMO_URL, "title", "Other Translator", "short_desc", "Try it");
        assertNull(posted(1));
    }

    @Test
    public void theStoredVersionPromptsForTheUpdateWhenHomeOpens() {
        // This update is not strict, so the prompt on the home screen must keep its cancel button.
        receive("TranslatorAppUpdateTopic", "new_version_code", "41", "update_app_strictly", "false");

        ActivityMain home = Robolectric.buildActivity(ActivityMain.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)).setup().get();
        // Half a second of idling lets the work the home screen posts during startup run,
        // including showing the update prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertEquals(home.getString(R.string.update_app), ((TextView) prompt.findViewById(R.id.btnOk)).getText().toString());
        assertEquals("not strict: it can be put off", View.VISIBLE, prompt.findViewById(R.id.btnCancel).getVisibility());
    }
}
