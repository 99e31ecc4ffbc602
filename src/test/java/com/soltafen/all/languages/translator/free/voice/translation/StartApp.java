package com.soltafen.all.languages.translator.free.voice.translation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.PopupMenu;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.core.CameraStandIn;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.AppOpenManager;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.TranslatorDatabase;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySplash;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.helper.TranslatorTestEnv;
import stubs.StubServer;

/**
 * The app's start as a user runs it (README): the stand-in servers, then MyApp and the launcher
 * ActivitySplash, following each screen and service the app starts. Each screen's visible texts
 * (with its dialogs, pop-ups and the app's windows over other apps) are printed and a PNG of it is
 * saved under target/screens. -Dapp.actions="tap Translate; type fromEditText hello; back" goes on
 * from the last screen: tap or hold (long-press) a view by its text or id name (ID@N: the Nth of
 * that id), or a pop-up menu item by its title; type into a field (the one typed in first), press
 * Enter or Backspace (enter, backspace), drag a list row onto another (drag Tea to Milk); choose an entry of a drop-down (choose spLang Spanish);
 * open a menu item by id name (menu show_fav); press back; allow the permission or Settings page
 * asked for (allow); answer a file picker with a file (pick /path/image.png); let background work
 * run (wait 5). What other apps and the system do: copy text to the clipboard (copy TEXT), select
 * text and choose the app in its menu (select TEXT), show text on the screen (screen TEXT | TEXT),
 * put a document on storage (put Download/a.pdf TEXT), leave the app and come back (home), restart the app (restart); the speech
 * recogniser hears words (say TEXT), the camera app photographs an image (shoot FILE, or shoot
 * TEXT | TEXT drawn), the back camera is aimed at one (aim FILE); the media player prints what it
 * plays, and each intent for another app is printed as it goes out. -Dapp.sdk=28
 * runs it as a device below Android Q. A screen that closes hands its result to the one that
 * opened it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The device's screen is the 720x1280 of the PNGs (a 360x640 dp phone), so Android lays screens out at that size.
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private int shot;
    private int adLogs;
    private Activity current;
    private final Deque<Activity> back = new ArrayDeque<>();
    private final Deque<Intent> opened = new ArrayDeque<>();
    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Test
    public void start() throws Exception {
        StubServer stubs = StubServer.start(0);
        System.setProperty("translator.stubs", stubs.baseUrl());
        if (System.getProperty("app.sdk") != null) {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Integer.parseInt(System.getProperty("app.sdk")));
        }
        // The device's e-mail app, which the app hands feedback to.
        TranslatorTestEnv.mailApp();
        // A device draws frames by the clock, and its network has internet.
        ShadowChoreographer.setPaused(true);
        TranslatorTestEnv.deviceNetwork();
        // Android creates the providers of the (merged) manifest before the app: androidx.startup's starts the process lifecycle.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        // The device's apps (speech recogniser, camera, share targets, store, browser) and media player.
        TranslatorTestEnv.deviceApps();
        TranslatorTestEnv.mediaPlayer(played -> System.out.println("   (player) " + played));
        try {
            open(ActivitySplash.class, new Intent(RuntimeEnvironment.getApplication(), ActivitySplash.class));
            follow();
            for (String action : System.getProperty("app.actions", "").split(";")) {
                String[] a = action.trim().split("\\s+", 3);
                if (a[0].isEmpty()) continue;
                System.out.println("> " + action.trim());
                String rest = action.trim().substring(a[0].length()).trim();
                boolean onView = a.length > 1 && (a[0].equals("tap") || a[0].equals("hold") || a[0].equals("type") || a[0].equals("choose"));
                String key = (a[0].equals("type") || a[0].equals("choose")) && a.length > 1 ? a[1] : rest;
                MenuItem item = a[0].equals("tap") ? popupItem(key) : null;
                View v = null;
                // The windows on top (dialogs, pop-ups) are searched first.
                for (View w : onView && item == null ? windows() : new ArrayList<View>()) if (v == null) v = find(w, key);
                if (item != null) {
                    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
                    popup.dismiss();
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                } else if (a[0].equals("menu")) shadowOf(current).clickMenuItem(R.id.class.getField(a[1]).getInt(null));
                else if (a[0].equals("pick")) pick(rest);
                else if (a[0].equals("say")) say(rest);
                else if (a[0].equals("shoot")) shoot(rest);
                else if (a[0].equals("aim")) CameraStandIn.aim(upright(image(rest)));
                else if (a[0].equals("allow")) allow();
                else if (a[0].equals("wait")) waitFor(Integer.parseInt(a[1]));
                else if (a[0].equals("back")) current.onBackPressed();
                else if (a[0].equals("copy")) clipboard().setPrimaryClip(ClipData.newPlainText("copied", rest));
                else if (a[0].equals("select")) select(rest);
                else if (a[0].equals("screen")) screen(rest.split("\\s*\\|\\s*"));
                else if (a[0].equals("put")) put(a[1], a.length > 2 ? a[2] : "");
                else if (a[0].equals("restart")) restart();
                else if (a[0].equals("home")) home();
                else if (a[0].equals("push")) push(rest.split("\\s+"));
                else if (a[0].equals("touch")) touch(rest.split("\\s+"));
                else if (v == null && a[0].equals("tap") && openNotification(rest)) System.out.println("   (notification opened)");
                else if (a[0].equals("enter")) enter();
                else if (a[0].equals("backspace")) backspace();
                else if (a[0].equals("drag")) drag(rest.split("\\s+to\\s+"));
                else if (v == null) System.out.println("   (no such view on this screen)");
                else if (a[0].equals("tap")) {
                    while (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
                    v.performClick();
                } else if (a[0].equals("hold")) {
                    while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                    v.performLongClick();
                } else if (a[0].equals("type")) {
                    // The user touches the field first.
                    if (v.hasOnClickListeners()) v.performClick();
                    v.requestFocus();
                    ((EditText) v).setText(a.length > 2 ? a[2] : "");
                    ((EditText) v).setSelection(((EditText) v).length());
                }
                else if (a[0].equals("choose")) choose((android.widget.AdapterView<?>) v, a.length > 2 ? a[2] : "");
                idle(2);
                if (ShadowToast.getTextOfLatestToast() != null) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
                if (!follow()) {
                    while (current.isFinishing() && !back.isEmpty()) {
                        Activity closed = current;
                        current = back.pop();
                        Intent request = opened.pop();
                        shadowOf(current).receiveResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
                        screens.get(current).restart().resume();
                        close(closed);
                        idle(1);
                    }
                    if (current.isFinishing()) System.out.println("(the app's last screen closed)");
                    show(current);
                }
            }
        } finally {
            stubs.stop();
        }
    }

    /** Opens every activity the app started and starts every service; false when there was none. */
    private boolean follow() throws Exception {
        boolean any = false;
        for (int i = 0; i < 10; i++) {
            Intent next = null;
            for (int s = 0; s < 15 && next == null; s++) {
                idle(1);
                services();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) return any;
            if (next.getComponent() == null) {
                System.out.println("(opens " + outside(next) + ", outside this app)");
                continue;
            }
            try {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && (c == current.getClass() || back.stream().anyMatch(c::isInstance))) {
                    // The screens above the one asked for close, and it gets the intent.
                    while (current.getClass() != c) {
                        close(current);
                        current = back.pop();
                        opened.pop();
                    }
                    screens.get(current).newIntent(next);
                    show(current);
                    any = true;
                    continue;
                }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) clearTask();
                Activity previous = current;
                if (previous != null && !previous.isFinishing()) {
                    back.push(previous);
                    opened.push(next);
                    screens.get(previous).pause();
                }
                open(c, next);
                // As Android does, the screen below stops once the new one shows.
                if (previous != null && previous.isFinishing()) close(previous);
                else if (previous != null) screens.get(previous).stop();
                any = true;
            } catch (ClassNotFoundException e) {
                System.out.println("(opens " + next.getComponent().getClassName() + ", not in this app)");
            }
        }
        return any;
    }

    private void open(Class<? extends Activity> c, Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
        screens.put(controller.get(), controller);
        show(controller.get());
    }

    private void close(Activity a) {
        ActivityController<?> c = screens.remove(a);
        // A screen under another is stopped already.
        if (c != null && back.contains(a)) c.destroy();
        else if (c != null) c.pause().stop().destroy();
        // As Android does for a destroyed screen, the windows it left open (dialogs) go with it.
        Object token = ReflectionHelpers.callInstanceMethod(a, "getActivityToken");
        if (token != null) ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "closeAll",
                ReflectionHelpers.ClassParameter.from(android.os.IBinder.class, token),
                ReflectionHelpers.ClassParameter.from(String.class, a.getClass().getName()),
                ReflectionHelpers.ClassParameter.from(String.class, "Activity"));
    }

    /** Starts the services the app started and stops those it stopped, as Android does. */
    private void services() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                Class<? extends Service> c = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<?> running = services.stream().filter(r -> c.isInstance(r.get())).findFirst().orElse(null);
                if (running != null) {
                    running.withIntent(started).startCommand(0, services.size() + 1);
                    continue;
                }
                services.add(Robolectric.buildService(c, started).create().startCommand(0, services.size() + 1));
                System.out.println("(service " + c.getSimpleName() + " started)");
            } catch (ClassNotFoundException e) {
                System.out.println("(starts " + started.getComponent().getClassName() + ", not in this app)");
            }
        }
        for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null; ) {
            for (ServiceController<?> s : new ArrayList<>(services)) {
                if (s.get().getClass().getName().equals(stopped.getComponent().getClassName())) {
                    services.remove(s);
                    s.destroy();
                    System.out.println("(service " + s.get().getClass().getSimpleName() + " stopped)");
                }
            }
        }
    }

    /** An intent for another app as it goes out: its action, text and link, and the app that takes it; a chooser's offered intent. */
    private static String outside(Intent sent) {
        Intent i = Intent.ACTION_CHOOSER.equals(sent.getAction()) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
        StringBuilder s = new StringBuilder(i == sent ? "" : "chooser for ").append(i.getAction());
        if (i.getStringExtra(Intent.EXTRA_SUBJECT) != null && !i.getStringExtra(Intent.EXTRA_SUBJECT).isEmpty()) s.append(", subject \"").append(i.getStringExtra(Intent.EXTRA_SUBJECT)).append('"');
        if (i.getStringExtra(Intent.EXTRA_TEXT) != null) s.append(", text \"").append(i.getStringExtra(Intent.EXTRA_TEXT).replace("\n", "\\n")).append('"');
        if (i.getData() != null) s.append(", link ").append(i.getDataString());
        ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        if (app != null) s.append(", to ").append(app.activityInfo.packageName);
        return s.toString();
    }

    /** The last request of the current screen to another app for this action; null (and told) when there is none. */
    private ShadowActivity.IntentForResult askedFor(String action) {
        ShadowActivity.IntentForResult found = null;
        for (ShadowActivity.IntentForResult r; (r = shadowOf(current).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(r.intent.getAction())) found = r;
        }
        if (found == null) System.out.println("   (this screen asked no app for " + action + ")");
        return found;
    }

    /** "say TEXT": the speech recogniser that the screen opened hears TEXT and hands it back. */
    private void say(String text) throws InterruptedException {
        ShadowActivity.IntentForResult asked = askedFor(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        if (asked == null) return;
        ArrayList<String> heard = new ArrayList<>(List.of(text));
        shadowOf(current).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        idle(1);
    }

    /** "shoot FILE" or "shoot TEXT | TEXT": the camera app that the screen opened photographs that image into the screen's file. */
    private void shoot(String what) throws Exception {
        ShadowActivity.IntentForResult asked = askedFor(MediaStore.ACTION_IMAGE_CAPTURE);
        if (asked == null) return;
        TranslatorTestEnv.takePhoto(asked.intent, image(what));
        System.out.println("   photo saved to " + asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(current).receiveResult(asked.intent, Activity.RESULT_OK, null);
        idle(1);
    }

    /** An image file of this machine, or else the texts (separated by |) drawn in black on white. */
    private static Bitmap image(String what) {
        if (new File(what).isFile()) return BitmapFactory.decodeFile(what);
        return TranslatorTestEnv.textImage(what.split("\\s*\\|\\s*"));
    }

    /** What the back camera sees of an image when a phone is held upright before it: the image centred in a 9:16 frame. */
    private static Bitmap upright(Bitmap image) {
        Bitmap frame = Bitmap.createBitmap(900, 1600, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(frame);
        c.drawColor(android.graphics.Color.WHITE);
        float scale = Math.min(900f / image.getWidth(), 1600f / image.getHeight());
        float w = image.getWidth() * scale;
        float h = image.getHeight() * scale;
        c.drawBitmap(image, null, new android.graphics.RectF((900 - w) / 2, (1600 - h) / 2, (900 + w) / 2, (1600 + h) / 2), null);
        return frame;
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

    /**
     * "allow": the user allows what the current screen asks for: its permissions, or on the
     * Settings page it opened, drawing over other apps or the app's accessibility service (which
     * Android then starts).
     */
    private void allow() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowActivity.IntentForResult page = shadowOf(current).getNextStartedActivityForResult();
        if (page != null && Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(page.intent.getAction())) {
            ShadowSettings.setCanDrawOverlays(true);
            settingsResult(page);
        } else if (page != null && page.intent.getComponent() != null && page.intent.getComponent().getPackageName().equals("com.android.settings")
                || page != null && Settings.ACTION_ACCESSIBILITY_SETTINGS.equals(page.intent.getAction())) {
            TranslatorTestEnv.enableAccessibilityService();
            services.add(Robolectric.buildService(ScreenAccessibilityService.class).create());
            settingsResult(page);
        } else {
            ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
            if (asked == null) {
                System.out.println("   (this screen asked for no permission)");
                return;
            }
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        idle(1);
    }

    /** The user comes back from the Settings page: the screen gets its result and resumes. */
    private void settingsResult(ShadowActivity.IntentForResult page) {
        screens.get(current).pause();
        shadowOf(current).receiveResult(page.intent, Activity.RESULT_OK, null);
        screens.get(current).resume();
    }

    /** An intent with FLAG_ACTIVITY_CLEAR_TASK: the app's screens close before it opens. */
    private void clearTask() {
        for (Activity a : new ArrayList<>(screens.keySet())) close(a);
        back.clear();
        opened.clear();
        current = null;
    }

    /**
     * "push KEY=VALUE ...": a data message reaches the app as the Firebase client hands it on: the
     * service the manifest declares for MESSAGING_EVENT is started, gets the message on a worker
     * thread and stops. The key "from" is its sender (from=/topics/NAME); a word without "=" goes
     * on the value before it. The notifications it posts are printed.
     */
    private void push(String[] words) throws Exception {
        android.os.Bundle message = new android.os.Bundle();
        String last = null;
        for (String w : words) {
            if (w.indexOf('=') > 0) message.putString(last = w.substring(0, w.indexOf('=')), w.substring(w.indexOf('=') + 1));
            else if (last != null) message.putString(last, message.getString(last) + " " + w);
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryIntentServices(event, 0);
        if (receivers.isEmpty()) {
            System.out.println("   (the app has no messaging service)");
            return;
        }
        List<android.app.Notification> before = notifications().getAllNotifications();
        Class<? extends Service> c = Class.forName(receivers.get(0).serviceInfo.name).asSubclass(Service.class);
        ServiceController<? extends Service> service = Robolectric.buildService(c, event.setClassName(app, c.getName())).create();
        Thread worker = new Thread(() -> ((com.google.firebase.messaging.FirebaseMessagingService) service.get())
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(message)));
        worker.start();
        worker.join();
        service.destroy();
        idle(1);
        for (android.app.Notification n : notifications().getAllNotifications()) {
            if (before.contains(n)) continue;
            System.out.println("   notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** "tap TEXT" of a notification the app posted (its title or text): its content intent fires. */
    private static boolean openNotification(String text) throws Exception {
        for (android.app.Notification n : notifications().getAllNotifications()) {
            if (!text.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))
                    && !text.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))) continue;
            if (n.contentIntent == null) return false;
            n.contentIntent.send();
            return true;
        }
        return false;
    }

    /**
     * "touch ID X Y": a finger touches the view (by text, id name or class name, e.g.
     * ColorPickerView) at X and Y, fractions of its width and height, and lifts.
     */
    private void touch(String[] args) throws InterruptedException {
        View v = null;
        View window = null;
        for (View w : windows()) {
            if (v == null) v = find(w, args[0]);
            if (v == null) v = ofClass(w, args[0]);
            if (v != null && window == null) window = w;
        }
        if (v == null || args.length < 3) {
            System.out.println("   (no such view on this screen)");
            return;
        }
        int[] at = new int[2];
        int[] root = new int[2];
        v.getLocationOnScreen(at);
        window.getLocationOnScreen(root);
        float x = at[0] - root[0] + v.getWidth() * Float.parseFloat(args[1]);
        float y = at[1] - root[1] + v.getHeight() * Float.parseFloat(args[2]);
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        if (v instanceof android.widget.RatingBar) System.out.println("   rated " + ((android.widget.RatingBar) v).getRating() + " of " + ((android.widget.RatingBar) v).getNumStars() + " stars");
    }

    private static View ofClass(View v, String name) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getClass().getSimpleName().equals(name)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = ofClass(((ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    /** "enter": the keyboard's Enter key, a new line at the cursor of the field being typed in. */
    private void enter() {
        EditText field = typingField();
        if (field != null) field.getText().insert(Math.max(field.getSelectionEnd(), 0), "\n");
    }

    /** "backspace": the keyboard's Backspace key in the field being typed in. */
    private void backspace() {
        EditText field = typingField();
        if (field == null) return;
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DEL));
    }

    /** The field being typed in (focused), top window first. */
    private EditText typingField() {
        View focused = null;
        for (View w : windows()) if (focused == null) focused = focusedField(w);
        if (focused == null) System.out.println("   (no field is being typed in)");
        return (EditText) focused;
    }

    private static View focusedField(View v) {
        if (v instanceof EditText && v.isFocused()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = focusedField(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    /** "drag A to B": long-presses the list row showing A and drags it onto the row showing B. */
    private void drag(String[] rows) throws InterruptedException {
        View from = rows.length == 2 ? find(current.getWindow().getDecorView(), rows[0]) : null;
        View to = rows.length == 2 ? find(current.getWindow().getDecorView(), rows[1]) : null;
        while (from != null && !(from.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) from = from.getParent() instanceof View ? (View) from.getParent() : null;
        while (to != null && !(to.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) to = to.getParent() instanceof View ? (View) to.getParent() : null;
        if (from == null || to == null || from.getParent() != to.getParent()) {
            System.out.println("   (no such rows in one list)");
            return;
        }
        ViewGroup list = (ViewGroup) from.getParent();
        float x = from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        // Well into the target row, as a finger moves it.
        float targetY = to.getTop() + to.getHeight() * (to.getTop() < from.getTop() ? 0.2f : 0.8f);
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        for (int i = 1; i <= 60; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x, y + (targetY - y) * i / 60, 0));
            for (int k = 0; k < 3; k++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (list.isLayoutRequested()) list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, targetY, 0));
        idle(1);
    }

    /** "choose ID TEXT": picks the entry showing TEXT in a drop-down list (spinner). */
    private static void choose(android.widget.AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> shown = new ArrayList<>();
            texts(list.getAdapter().getView(i, null, list), shown);
            if (shown.contains(text)) {
                list.setSelection(i);
                return;
            }
        }
        System.out.println("   (no such entry)");
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** "select TEXT": another app's text selection menu offers the apps that process text; the user picks this one. */
    private static void select(String text) {
        Intent process = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        for (ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(process, 0)) {
            if (!r.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) continue;
            RuntimeEnvironment.getApplication().startActivity(new Intent(process).setClassName(r.activityInfo.packageName, r.activityInfo.name)
                    .putExtra(Intent.EXTRA_PROCESS_TEXT, text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        System.out.println("   (the app does not offer to process text)");
    }

    /** "screen TEXT | TEXT": the app in front shows these texts, one under another, as the accessibility service reads them. */
    private void screen(String[] texts) {
        Service accessibility = services.stream().map(ServiceController::get).filter(ScreenAccessibilityService.class::isInstance).findFirst().orElse(null);
        if (accessibility == null) {
            System.out.println("   (the accessibility service is not on)");
            return;
        }
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setClassName("android.widget.FrameLayout");
        root.setBoundsInScreen(new Rect(0, 0, 720, 1280));
        for (int i = 0; i < texts.length; i++) {
            AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
            node.setClassName("android.widget.TextView");
            node.setText(texts[i]);
            node.setBoundsInScreen(new Rect(20, 200 + i * 120, 700, 260 + i * 120));
            shadowOf(root).addChild(node);
        }
        shadowOf((ScreenAccessibilityService) accessibility).setRootInActiveWindow(root);
    }

    /** "put PATH TEXT": a document with that text is saved on storage (pdf, docx, else plain text); a file of this machine is copied there. */
    private static void put(String path, String text) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        if (new File(text).isFile()) Files.copy(new File(text).toPath(), file.toPath());
        else TranslatorTestEnv.writeDocument(file, text);
        System.out.println("   saved " + file);
    }

    /**
     * "restart": the app is closed and started again: every screen and service goes, the process's
     * state (the database, the singletons, MyApp's repositories) is made anew, and the launcher opens.
     * What was stored stays.
     */
    /** "home": the Home key, then the app brought back from the recent apps: the screen stops and starts again. */
    private void home() throws InterruptedException {
        screens.get(current).pause().stop();
        idle(1);
        screens.get(current).restart().resume();
    }

    private void restart() throws Exception {
        // The old process's app-open ad manager goes with it.
        android.app.Application old = RuntimeEnvironment.getApplication();
        for (Object c : ((List<?>) ReflectionHelpers.getField(old, "mActivityLifecycleCallbacks")).toArray()) {
            if (!(c instanceof AppOpenManager)) continue;
            old.unregisterActivityLifecycleCallbacks((AppOpenManager) c);
            androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().removeObserver((AppOpenManager) c);
        }
        for (Activity a : new ArrayList<>(screens.keySet())) close(a);
        for (ServiceController<?> s : services) s.destroy();
        screens.clear();
        services.clear();
        back.clear();
        opened.clear();
        idle(1);
        TranslatorDatabase db = TranslatorDatabase.Companion.getInstance();
        if (db != null) db.close();
        TranslatorDatabase.Companion.setInstance(null);
        TranslatorTestEnv.reset();
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        MyApp fresh = new MyApp();
        ReflectionHelpers.callInstanceMethod(android.content.ContextWrapper.class, fresh, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
        for (Field f : MyApp.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            f.set(app, f.get(fresh));
        }
        app.onCreate();
        shadowOf(app).clearNextStartedActivities();
        current = null;
        open(ActivitySplash.class, new Intent(app, ActivitySplash.class).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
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

    /** The pop-up menu item titled key, while a pop-up menu shows. */
    private static MenuItem popupItem(String key) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null || !shadowOf(popup).isShowing()) return null;
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.isVisible() && key.contentEquals(item.getTitle())) return item;
        }
        return null;
    }

    /**
     * The windows a user sees, top first: the app's windows over other apps, the current screen's
     * dialogs (also one it showed before its own window was added, in onCreate) and pop-ups, and
     * the screen.
     */
    private List<View> windows() {
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> out = new ArrayList<>();
        List<View> screen = new ArrayList<>();
        View decor = current.getWindow().getDecorView();
        Object token = ReflectionHelpers.callInstanceMethod(current, "getActivityToken");
        boolean above = true;
        for (int i = all.size() - 1; i >= 0; i--) {
            View w = all.get(i);
            WindowManager.LayoutParams lp = w.getLayoutParams() instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) w.getLayoutParams() : new WindowManager.LayoutParams();
            if (w == decor) above = false;
            if (lp.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) out.add(w);
            else if (w != decor && (above && lp.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION || token != null && lp.token == token)) screen.add(w);
        }
        out.addAll(screen);
        out.add(decor);
        return out;
    }

    private void show(Activity a) throws Exception {
        current = a;
        services();
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            idle(1);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("== " + a.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        for (View w : windows()) {
            if (w == root) continue;
            List<String> more = new ArrayList<>();
            texts(w, more);
            if (!more.isEmpty()) System.out.println("   [window] " + String.join(" | ", more));
        }
        List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("Ads");
        for (; adLogs < ads.size(); adLogs++) System.out.println("   (ads: " + ads.get(adLogs).msg + ")");
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        drawWindows(new Canvas(b), root);
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("   saved " + f.getPath());
    }

    /** The windows over the screen (dialogs, pop-ups, the app's windows over other apps), bottom first, where Android places them. */
    private void drawWindows(Canvas canvas, View root) {
        List<View> over = windows();
        java.util.Collections.reverse(over);
        for (View w : over) {
            if (w == root || w.getWidth() == 0) continue;
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            Rect at = new Rect();
            android.view.Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new Rect(0, 0, 720, 1280), lp.x, lp.y, at, w.getLayoutDirection());
            // Unless it may go past the screen's edges, the window is moved onto the screen.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) at.offsetTo(Math.max(0, Math.min(at.left, 720 - at.width())), Math.max(0, Math.min(at.top, 1280 - at.height())));
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(android.graphics.Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            canvas.save();
            canvas.translate(at.left, at.top);
            w.draw(canvas);
            canvas.restore();
        }
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v.getTag(R.id.foundTextTag) != null) out.add("[box] " + v.getTag(R.id.foundTextTag));
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadData() != null) {
            out.add("[page] " + shadowOf((WebView) v).getLastLoadData().data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * A visible view whose text is the given one, else the view with that id name; of several, the
     * first that reacts to a tap (itself or a row around it).
     */
    private static View find(View root, String key) {
        List<View> found = new ArrayList<>();
        // "ID@N": the Nth view of that id (rows of a list).
        int nth = key.matches(".+@\\d+") ? Integer.parseInt(key.substring(key.lastIndexOf('@') + 1)) : 0;
        find(root, nth > 0 ? key.substring(0, key.lastIndexOf('@')) : key, found);
        if (nth > 0) return found.size() >= nth ? found.get(nth - 1) : null;
        for (View v : found) if (v.isFocused()) return v;
        for (View v : found) {
            for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
                if (x.isClickable() || x.hasOnClickListeners() || x.isLongClickable()) return v;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View v, String key, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText()) || key.equals(v.getTag(R.id.foundTextTag))) found.add(v);
        else if (v.getId() != View.NO_ID && v.getResources() != null) {
            try {
                if (key.equals(v.getResources().getResourceEntryName(v.getId()))) found.add(v);
            } catch (RuntimeException ignored) {
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), key, found);
        }
    }
}
