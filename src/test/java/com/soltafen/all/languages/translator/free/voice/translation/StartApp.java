package com.soltafen.all.languages.translator.free.voice.translation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySplash;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.helper.TranslatorTestEnv;
import stubs.StubServer;

/**
 * The app's start as a user runs it (README): the stand-in servers, then MyApp and the launcher
 * ActivitySplash, following each screen the app opens. Each screen's visible texts are printed and
 * a PNG of it is saved under target/screens. -Dapp.actions="tap Translate; type fromEditText hello; back"
 * goes on from the last screen: tap a view by its text or id name, type into a field, open a menu
 * item by id name (menu show_fav), press back, allow the permission asked for (allow), answer a file
 * picker with a file (pick /path/image.png), let background work run (wait 5). A screen that closes hands its result to the one
 * that opened it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int shot;
    private Activity current;
    private final Deque<Activity> back = new ArrayDeque<>();
    private final Deque<Intent> opened = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        StubServer stubs = StubServer.start(0);
        System.setProperty("translator.stubs", stubs.baseUrl());
        // A device draws frames by the clock, and its network has internet.
        ShadowChoreographer.setPaused(true);
        TranslatorTestEnv.deviceNetwork();
        try {
            show(Robolectric.buildActivity(ActivitySplash.class).setup().get());
            follow();
            for (String action : System.getProperty("app.actions", "").split(";")) {
                String[] a = action.trim().split("\\s+", 3);
                if (a[0].isEmpty()) continue;
                System.out.println("> " + action.trim());
                // A dialog on top of the screen is searched first.
                android.app.Dialog dialog = ShadowDialog.getLatestDialog();
                boolean onView = a.length > 1 && (a[0].equals("tap") || a[0].equals("type"));
                String key = a[0].equals("tap") ? action.trim().substring(4) : a.length > 1 ? a[1] : "";
                View v = onView && dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), key) : null;
                if (v == null && onView) v = find(current.getWindow().getDecorView(), key);
                if (a[0].equals("menu")) shadowOf(current).clickMenuItem(R.id.class.getField(a[1]).getInt(null));
                else if (a[0].equals("pick")) pick(action.trim().substring(5));
                else if (a[0].equals("allow")) allow();
                else if (a[0].equals("wait")) waitFor(Integer.parseInt(a[1]));
                else if (a[0].equals("back")) current.onBackPressed();
                else if (v == null) System.out.println("   (no such view on this screen)");
                else if (a[0].equals("tap")) {
                    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                    v.performClick();
                } else if (a[0].equals("type")) ((EditText) v).setText(a.length > 2 ? a[2] : "");
                idle(2);
                if (ShadowToast.getTextOfLatestToast() != null) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
                if (!follow()) {
                    while (current.isFinishing() && !back.isEmpty()) {
                        Activity closed = current;
                        current = back.pop();
                        Intent request = opened.pop();
                        shadowOf(current).receiveResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
                        idle(1);
                    }
                    show(current);
                }
            }
        } finally {
            stubs.stop();
        }
    }

    /** Opens every activity the current one started; false when there was none. */
    private boolean follow() throws Exception {
        boolean any = false;
        for (int i = 0; i < 10; i++) {
            Intent next = null;
            for (int s = 0; s < 15 && next == null; s++) {
                idle(1);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) return any;
            try {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if (!current.isFinishing()) {
                    back.push(current);
                    opened.push(next);
                }
                show(Robolectric.buildActivity(c, next).setup().get());
                any = true;
            } catch (ClassNotFoundException e) {
                System.out.println("(opens " + next.getComponent().getClassName() + ", not in this app)");
            }
        }
        return any;
    }

    /** "pick FILE": answers the file picker the current screen opened (gallery, documents) with that file. */
    private void pick(String path) throws InterruptedException {
        ShadowActivity.IntentForResult asked = shadowOf(current).getNextStartedActivityForResult();
        if (asked == null) {
            System.out.println("   (this screen asked for no file)");
            return;
        }
        shadowOf(current).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        idle(1);
    }

    /** "allow": the user allows the permissions the current screen asks for. */
    private void allow() throws InterruptedException {
        ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
        if (asked == null) {
            System.out.println("   (this screen asked for no permission)");
            return;
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle(1);
    }

    /** "wait SECONDS": lets background work (decoding, cropping, text recognition) finish. */
    private static void waitFor(int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper by the clock, giving the stand-in servers' answers time to come in. */
    private static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private void show(Activity a) throws Exception {
        current = a;
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            idle(1);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("== " + a.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("   saved " + f.getPath());
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadData() != null) {
            out.add("[page] " + shadowOf((WebView) v).getLastLoadData().data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A visible view whose text is the given one, else the view with that id name. */
    private static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        if (v.getId() != View.NO_ID && v.getResources() != null) {
            try {
                if (key.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException ignored) {
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }
}
