/*
 * Checks the app-open ad flow across a real sequence of screens. A splash screen is created and
 * closed without any ad request. The main screen is then sent to the background and brought back,
 * which must log exactly one request. Requests are counted from the Ads log tag, so the check
 * depends on the message prefix the manager writes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySplash;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** MyApp's app-open ad manager: no ad on the splash; one is asked for when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void theAppOpenAdIsAskedForWhenTheAppComesBackButNotOnTheSplash() {
        // Android creates the manifest's providers first: androidx.startup's starts the process lifecycle.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        // Checked right after setup, so a request made while the splash is on screen would be
        // counted here.
        assertEquals(0, appOpenRequests());
        splash.pause().stop().destroy();

        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
        main.pause().stop();
        // Idling between stop and restart lets posted lifecycle work settle before the app
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
        assertEquals(1, appOpenRequests());
    }

    private static long appOpenRequests() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith("app open ad requested")).count();
    }
}
