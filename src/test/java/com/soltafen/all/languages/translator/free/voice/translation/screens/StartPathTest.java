/*
 * Drives the app's start path and its home screen under Robolectric, one behaviour per test: the
 * first-run hand-off from splash through the instructions to home, the drawer switch that hides a
 * feature, the saved theme colour, the exit dialog's feedback mail, the splash's dynamic
 * shortcuts, and the rate and share intents. The helpers work together on every check: `home()`
 * builds `ActivityMain`, and `laidOut` forces a layout so the lists create rows. `waitFor` keeps
 * idling the main looper and sleeping until a condition holds, because some work finishes on other
 * threads. `nextStarted` pops the next intent an activity asked to start, so each test builds the
 * following screen itself. `freshProcess` runs before each test and clears the two singletons.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flask.colorpicker.ColorPickerView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.helper.TranslatorTestEnv;
import app.helpers.TranslatePreferences;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.TranslatorDatabase;

/** The start as Android runs it (manifest Application MyApp, launcher ActivitySplash) and the home's rules. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void freshProcess() {
        // A new process starts with no preference or database singleton; the tests share one JVM.
        TranslatePreferences.instance = null;
        TranslatorDatabase.Companion.setInstance(null);
    }

    /**
     * Advances the paused main looper's clock by `ms` and runs every task posted up to then,
     * including delayed ones.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper (and lets Room's threads run) until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before any waiting, so one that already holds costs nothing.
        // The loop runs at most 200 rounds of 10 ms real sleep plus 100 ms of looper time, so it
        // gives up after about 2 s of wall time and 20 s of main-thread time.
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 200 && !met; i++) {
            Thread.sleep(10);
            idle(100);
            met = done.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The array lets the lambda store the intent it popped; `getNextStartedActivity` removes
        // the intent from the queue, so reading it twice would lose it.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Only rows that are attached right now are read, so a row scrolled out of the 1280 px window
     * would be missing. Every row layout must contain `tvItemName`.
     */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvItemName)).getText().toString());
        }
        return names;
    }

    /**
     * Measures and lays out the whole window at exactly 720×1280 px so each `RecyclerView` has a
     * size to bind rows into. It runs on every poll, so rows added later by adapter updates also
     * get attached.
     */
    private static RecyclerView laidOut(Activity a, int id) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return a.findViewById(id);
    }

    private static ActivityMain home() throws InterruptedException {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // `setup()` takes the activity to resumed and visible; waiting for one bound row makes
        // sure the list is filled before a test reads it.
        waitFor(() -> laidOut(main, R.id.main_recycler).getChildCount() > 0);
        return main;
    }

    @Test
    public void firstRunShowsInstructionsThenHomeAndTheSecondRunGoesStraightHome() throws Exception {
        // Nothing is stored yet, so the splash must start the instructions. The intent is only
        // inspected, and the next screen is built from it.
        Robolectric.buildActivity(ActivitySplash.class).setup();
        Intent toInstructions = nextStarted();
        assertEquals(ActivityInstructions.class.getName(), toInstructions.getComponent().getClassName());

        ActivityInstructions instructions = Robolectric.buildActivity(ActivityInstructions.class, toInstructions).setup().get();
        // The box is ticked before paging, and the second splash below relies on this choice to
        // skip the instructions.
        instructions.neverShowCheckbox.performClick();
        ViewPager2 pager = instructions.viewPager;
        // `ViewPager2`'s fragment adapter tags each page fragment "f" plus its item id, which by
        // default is the position. So page 0 is "f0", and the loop waits until that page's view
        // exists before tapping its `nextLayout`.
        for (int page = 0; page < 5; page++) {
            int current = pager.getCurrentItem();
            waitFor(() -> {
                Fragment f = instructions.getSupportFragmentManager().findFragmentByTag("f" + current);
                return f != null && f.getView() != null;
            });
            instructions.getSupportFragmentManager().findFragmentByTag("f" + current).getView().findViewById(R.id.nextLayout).performClick();
            // Gives the page change and any delayed start time to run; after the fifth tap, home
            // has been asked for.
            idle(500);
        }
        Intent toHome = nextStarted();
        assertEquals(ActivityMain.class.getName(), toHome.getComponent().getClassName());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, toHome).setup().get();
        waitFor(() -> laidOut(main, R.id.main_recycler).getChildCount() == 3);
        assertEquals(List.of("Translate", "Dictionary", "Country details"), rowTexts(laidOut(main, R.id.main_recycler)));

        // The preference store from the first run is still in place, so this second splash goes
        // straight to home.
        Robolectric.buildActivity(ActivitySplash.class).setup();
        assertEquals(ActivityMain.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theDrawerListsTheFeaturesOfThisAndroidVersionAndAHiddenOneStaysHidden() throws Exception {
        ActivityMain main = home();
        waitFor(() -> laidOut(main, R.id.drawer_recycler).getChildCount() == 6);
        RecyclerView drawer = laidOut(main, R.id.drawer_recycler);
        // The row is found by its label, not a fixed position. If the label were absent, `indexOf`
        // would give -1, `getChildAt(-1)` would return null and the click would throw.
        int country = rowTexts(drawer).indexOf("Country details");
        drawer.getChildAt(country).findViewById(R.id.clickSwitch).performClick();
        // Switching the feature off takes home from 3 rows to 2.
        waitFor(() -> laidOut(main, R.id.main_recycler).getChildCount() == 2);

        // A second home built from scratch must read the saved switch and still show only the
        // remaining two features, in order.
        ActivityMain again = home();
        waitFor(() -> laidOut(again, R.id.main_recycler).getChildCount() == 2);
        assertEquals(List.of("Translate", "Dictionary"), rowTexts(laidOut(again, R.id.main_recycler)));
    }

    @Test
    public void aChosenThemeColourIsKeptForTheNextStart() throws Exception {
        ActivityMain main = home();
        shadowOf(main).clickMenuItem(R.id.theme);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker sits somewhere inside the dialog's view tree, so `find` searches it.
        ColorPickerView picker = find((ViewGroup) dialog.getWindow().getDecorView(), ColorPickerView.class);
        assertNotNull(picker);
        // The picker is measured 600 px wide and at most 600 px tall so it has an area to hit. A
        // down and an up at (30, 10) select the colour under that point.
        picker.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        picker.layout(0, 0, 600, picker.getMeasuredHeight());
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 10, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 30, 10, 0));
        int chosen = picker.getSelectedColor();
        // The positive button stores the choice; idling lets any work it posted finish.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(200);

        assertNotEquals(0xFF0B3470, chosen);
        // The colour is read back two ways: through a new preferences object, and through the
        // `savedVersion` field of a freshly started home.
        assertEquals(chosen, new TranslatePreferences(main).getThemeColor());
        assertEquals(chosen, home().savedVersion);
    }

    @Test
    public void aLowRatingInTheExitDialogWritesFeedbackAndLeaves() throws Exception {
        app.helper.TranslatorTestEnv.mailApp();
        ActivityMain main = home();
        // Back on home opens the exit dialog instead of finishing at once.
        main.onBackPressed();
        android.app.Dialog exit = ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) exit.findViewById(R.id.rattingBar)).setRating(2f);
        idle(200);

        Intent feedback = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // The data string is passed as the message so a failure shows the actual URI.
        assertTrue(feedback.getDataString(), feedback.getDataString().startsWith("mailto:feedback@app.example?"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theSplashPublishesShortcutsThatOpenTheirFeature() throws Exception {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // The shortcuts may be published after `setup()` returns, so the test waits until all
        // three are there.
        waitFor(() -> shortcuts.getDynamicShortcuts().size() == 3);
        ShortcutInfo translator = null;
        // The translator shortcut is picked by id; if the id appeared twice, the last match would
        // win.
        for (ShortcutInfo s : shortcuts.getDynamicShortcuts()) if (s.getId().equals("translator_shortcut")) translator = s;
        assertNotNull(translator);
        Intent intent = translator.getIntent();
        assertEquals(ActivityTranslatorMain.class.getName(), intent.getComponent().getClassName());
        ActivityTranslatorMain opened = Robolectric.buildActivity(ActivityTranslatorMain.class, intent).setup().get();
        // The shortcut intent has to carry what makes the opened screen set `fromShortcut`.
        assertTrue(opened.fromShortcut);
    }

    @Test
    public void rateAndShareHandTheStoreLinkToTheStoreAndToAShareTarget() throws Exception {
        TranslatorTestEnv.deviceApps();
        ActivityMain main = home();
        // Starting home may queue intents of its own; clearing them makes `nextStarted` return the
        // menu's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String link = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        shadowOf(main).clickMenuItem(R.id.rate_us);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(link, rate.getDataString());

        shadowOf(main).clickMenuItem(R.id.share_app);
        // Sharing goes through a chooser, and `Intent.createChooser` puts the real `ACTION_SEND`
        // intent under `EXTRA_INTENT`.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Depth-first, pre-order search that returns the first descendant of the type, or null. The
     * root `g` itself is never tested.
     */
    private static <T extends View> T find(ViewGroup g, Class<T> type) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (type.isInstance(v)) return type.cast(v);
            if (v instanceof ViewGroup) {
                T f = find((ViewGroup) v, type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
