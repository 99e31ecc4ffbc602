/*
 * Tests the screen translator chain from end to end. With overlay and accessibility permissions
 * granted, the home screen's row starts FloatingService. The bubble's translate button then makes
 * ScreenAccessibilityService walk a hand-built node tree and draw translated labels in an overlay,
 * and the back key and the bubble's close button undo this. Without permissions, the row leads
 * through ActivityAllowScreenPermissions, which asks first for the overlay and then for
 * accessibility settings before the bubble can start. Offline, a scan draws nothing and shows a
 * toast. Every test runs against the stub translation server started in setUp and stopped in
 * tearDown.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static app.helper.TranslatorTestEnv.*;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAllowScreenPermissions;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;

import app.helper.AppUtils;
import app.helper.TranslatorTestEnv;
import app.helpers.TranslatePreferences;
import app.model.LocalizedLabel;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScreenAccessibilityServiceTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TranslatorTestEnv.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TranslatorTestEnv.stop(server);
    }

    /**
     * Idles the main looper in twenty steps of 100 ms, two seconds in all. Delayed tasks, and
     * tasks those tasks post, get their turn, which a single step would not give them.
     */
    static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Builds one node with a class name, optional text and screen bounds in l, t, r, b order. For
     * example, node("X", "hi", 10, 200, 400, 260) spans 390 by 60 pixels from (10, 200). A null
     * text leaves the node without text, as for the root frame.
     */
    static AccessibilityNodeInfo node(String cls, String text, int l, int t, int r, int b) {
        AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();
        n.setClassName(cls);
        if (text != null) n.setText(text);
        n.setBoundsInScreen(new Rect(l, t, r, b));
        return n;
    }

    @Test
    public void homeItemStartsBubbleAndScanDrawsTranslations() throws Exception {
        // Both permissions are granted up front, so the home row starts the bubble directly
        // instead of opening the permission screen.
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putInt(app.getContentResolver(), "accessibility_enabled", 1);
        // The entry uses the package/class format that the system uses to list enabled
        // accessibility services.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                app.getPackageName() + "/" + ScreenAccessibilityService.class.getName());
        // The screen translator reads its target language from this key, so it must be stored
        // before the home screen opens.
        TranslatePreferences.getInstance(app).preferences.edit().putInt("magic_spinner_key", indexOf("es")).apply();

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();
        // Measuring and laying out at 720 by 1280 gives the views real sizes, matching the root
        // node bounds used below.
        main.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        main.getWindow().getDecorView().layout(0, 0, 720, 1280);
        View decor = main.getWindow().getDecorView();
        String name = main.getString(R.string.screen_translator);
        idleUntil(() -> findRow(decor, name) != null);
        View label = findRow(decor, name);
        View row = label;
        while (row != null && row.getId() != R.id.layout_click) row = (View) row.getParent();
        row.performClick();
        idle();
        AlertDialog d = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming the dialog starts the bubble service and turns the screen translator
        // preference on.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingService.class.getName(), started.getComponent().getClassName());
        assertTrue(TranslatePreferences.getInstance(app).isMagicService());

        // The bubble is built from the very intent the home screen started.
        FloatingService bubble = Robolectric.buildService(FloatingService.class, started).create().startCommand(0, 1).get();
        ScreenAccessibilityService screen = Robolectric.buildService(ScreenAccessibilityService.class).create().get();
        // The root holds a TextView, a Button and an ImageView, all with text. Only the first two
        // end up as labels, in tree order, so the ImageView's text is skipped.
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null, 0, 0, 720, 1280);
        shadowOf(root).addChild(node("android.widget.TextView", "good morning", 10, 200, 400, 260));
        shadowOf(root).addChild(node("android.widget.Button", "night", 10, 400, 300, 460));
        shadowOf(root).addChild(node("android.widget.ImageView", "hello", 10, 600, 300, 660));
        shadowOf(screen).setRootInActiveWindow(root);

        TranslatePreferences.getInstance(app).setThemeColor(0xFF80FF00); // a light theme colour: dark text on it
        // Tapping the bubble opens its expanded view, which holds the translate button.
        bubble.floatingView.performClick();
        idle();
        bubble.expandedView.findViewById(R.id.btnTranslate).performClick();
        // Waits for two labels and for text in the second one, which means the scan's translations
        // have been drawn.
        idleUntil(() -> screen.overlayLayout != null && screen.overlayLayout.getChildCount() == 2
                && ((TextView) screen.overlayLayout.getChildAt(1).findViewById(R.id.tvText)).getText().length() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < screen.overlayLayout.getChildCount(); i++)
            shown.add(((TextView) screen.overlayLayout.getChildAt(i).findViewById(R.id.tvText)).getText().toString());
        assertEquals(List.of("buen día", "noche"), shown);
        // With the light theme colour set above, the label text must be black.
        assertEquals(android.graphics.Color.BLACK, ((TextView) screen.overlayLayout.getChildAt(0).findViewById(R.id.tvText)).getCurrentTextColor());

        // Back takes the overlay down; closing the bubble turns the screen translator off.
        screen.onKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertNull(screen.overlayLayout);
        bubble.floatingView.findViewById(R.id.iv_closed).performClick();
        idle();
        assertFalse(TranslatePreferences.getInstance(app).isMagicService());
        // isStoppedBySelf confirms that the bubble stopped itself through stopSelf.
        assertTrue(shadowOf(bubble).isStoppedBySelf());
        screen.onDestroy();
    }

    @Test
    public void withoutPermissionsHomeItemLeadsThroughPermissionScreen() throws Exception {
        // Stored before the home screen reads it, so the click below skips the guide dialog.
        TranslatePreferences.getInstance(app).preferences.edit().putBoolean("show_magic_dialog_key", true).apply();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View decor = main.getWindow().getDecorView();
        String name = main.getString(R.string.screen_translator);
        idleUntil(() -> findRow(decor, name) != null);
        View row = findRow(decor, name);
        while (row.getId() != R.id.layout_click) row = (View) row.getParent();
        row.performClick();
        idle();
        // The guide was dismissed for good, so the permission screen opens at once.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAllowScreenPermissions.class.getName(), next.getComponent().getClassName());
        // No permissions are granted yet, so no service may start.
        assertNull(shadowOf(app).getNextStartedService());

        org.robolectric.android.controller.ActivityController<ActivityAllowScreenPermissions> c = Robolectric.buildActivity(ActivityAllowScreenPermissions.class, next).setup();
        ActivityAllowScreenPermissions perms = c.get();
        perms.findViewById(R.id.btnAllow).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult overlay = shadowOf(perms).getNextStartedActivityForResult();
        // The overlay permission is asked for first.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        // The permission is granted before the result arrives, and the result code is
        // RESULT_CANCELED. Moving on to accessibility therefore depends on the permission state,
        // not on the code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(perms).receiveResult(overlay.intent, android.app.Activity.RESULT_CANCELED, null);
        org.robolectric.shadows.ShadowActivity.IntentForResult access = shadowOf(perms).getNextStartedActivityForResult();
        assertEquals(new android.content.ComponentName(app, ScreenAccessibilityService.class).flattenToString(), access.intent.getStringExtra(":settings:fragment_args_key"));
        TranslatorTestEnv.enableAccessibilityService();
        shadowOf(perms).receiveResult(access.intent, android.app.Activity.RESULT_CANCELED, null);
        // Once both permissions are in place, the screen turns the screen translator preference
        // on.
        assertTrue(TranslatePreferences.getInstance(app).isMagicService());
        // A pause and resume let the screen check the permissions again and finish itself.
        c.pause().resume();
        assertTrue(perms.isFinishing());

        // Back on the home screen the bubble starts.
        org.robolectric.Robolectric.buildActivity(ActivityMain.class).setup();
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void offlineScanDrawsNothing() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        TranslatorTestEnv.enableAccessibilityService();
        ScreenAccessibilityService screen = Robolectric.buildService(ScreenAccessibilityService.class).create().get();
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null, 0, 0, 720, 1280);
        shadowOf(root).addChild(node("android.widget.TextView", "good morning", 10, 200, 400, 260));
        shadowOf(screen).setRootInActiveWindow(root);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty network capabilities make the active network look offline.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        // Setting 1 on this shared LiveData is what starts the scan here, without the bubble; with
        // no network, the service only shows the toast.
        AppUtils.intLiveData.setValue(1);
        idle();
        assertNull(screen.overlayLayout);
        assertEquals(app.getString(R.string.check_internet_or_time), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        screen.onDestroy();
    }
}
