package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.TranslatorDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.adapter.ChecklistAdapter2;
import app.db.repository.CategoryRepository;
import app.db.repository.ChecklistItemsRepository;
import app.db.repository.ChecklistRepository;
import app.db.table.ChecklistItemsTable;
import app.db.table.ChecklistTable;
import kotlin.LazyKt;

/** Shared steps of the checklist tests: idling, the editor's rows, the database, a restart. */
public final class ChecklistTestKit {
    private ChecklistTestKit() {
    }

    public static MyApp app() {
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles the main looper until cond holds; Room writes run on its own threads. */
    public static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        // Real time too, so Room's threads finish on a loaded machine.
        for (int i = 0; i < 150 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(what, cond.getAsBoolean());
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** The shown view whose text is text, or null. */
    public static View findByText(View v, String text) {
        if (v.getVisibility() == View.GONE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findByText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row that holds view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * The notepad's screen after its card list is laid out again. Cards that arrive while the pager
     * still scrolls to the saved tab can leave the list's layout request spent without a measure
     * under Robolectric, and an unmeasured list has no card views.
     */
    public static View cards(ActivityNoteCheckMain main) {
        main.findViewById(R.id.rvCheck).requestLayout();
        idle();
        return main.getWindow().getDecorView();
    }

    /** Opens the editor the way ChecklistAdapter.openChecklist does. */
    public static ActivityController<ActivityAddChecklist> openEditor(long checklistId, boolean forTrash) {
        Intent intent = new Intent(app(), ActivityAddChecklist.class).putExtra("checklistId", checklistId).putExtra("isForTrash", forTrash);
        ActivityController<ActivityAddChecklist> c = Robolectric.buildActivity(ActivityAddChecklist.class, intent).setup();
        idle();
        return c;
    }

    public static RecyclerView items(ActivityAddChecklist a) {
        RecyclerView rv = a.findViewById(R.id.rvItems);
        if (rv.isLayoutRequested() || rv.getWidth() == 0) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        return rv;
    }

    public static ChecklistAdapter2.ItemViewHolder row(ActivityAddChecklist a, int position) {
        idle();
        return (ChecklistAdapter2.ItemViewHolder) items(a).findViewHolderForAdapterPosition(position);
    }

    /** Presses and releases Backspace on a row, as the row's text field passes it on. */
    public static void backspace(ActivityAddChecklist a, int position) {
        ChecklistAdapter2.ItemViewHolder h = row(a, position);
        h.checkItemText.setText("");
        h.checkItemText.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        h.checkItemText.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DEL));
        idle();
    }

    /**
     * Long-presses row from and drags it well into row to, the way ItemTouchHelper sees a
     * finger (not to row 0: at the list's edge ItemTouchHelper scrolls on every frame).
     */
    public static void drag(ActivityAddChecklist a, int from, int to) {
        RecyclerView rv = items(a);
        View fromView = rv.findViewHolderForAdapterPosition(from).itemView;
        float x = fromView.getWidth() / 2f;
        float y = fromView.getTop() + fromView.getHeight() / 2f;
        View toView = rv.findViewHolderForAdapterPosition(to).itemView;
        float targetY = toView.getTop() + toView.getHeight() * (to < from ? 0.2f : 0.8f);
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        int steps = 60;
        for (int i = 1; i <= steps; i++) {
            float yi = y + (targetY - y) * i / steps;
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, yi, 0));
            for (int k = 0; k < 3; k++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                items(a);
            }
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, targetY, 0));
        idle();
    }

    public static ChecklistTable storedChecklist(long id) {
        return app().getChecklistRepository().checklistDao.getById(id);
    }

    public static List<ChecklistItemsTable> storedItems(long checklistId) {
        return app().getChecklistItemRepository().checklistItemsDao.getByChecklistId(checklistId);
    }

    public static List<String> itemTexts(List<ChecklistItemsTable> items) {
        List<String> out = new ArrayList<>();
        for (ChecklistItemsTable item : items) out.add(item.text);
        return out;
    }

    /** Inserts a checklist and its items (parent given as an index into items, or -1). */
    public static long seedChecklist(String title, boolean trashed, String deletedDate, String[] texts, int[] parents, boolean[] checked) {
        int ticked = 0;
        for (boolean c : checked) if (c) ticked++;
        ChecklistTable table = new ChecklistTable(title, "", ticked, -1, "", "10:00 AM", "01-Jan-2026", false, false,
                trashed, 1L, deletedDate, false, "", "");
        long id = app().getChecklistRepository().checklistDao.insert(table);
        long[] ids = new long[texts.length];
        for (int i = 0; i < texts.length; i++) {
            ChecklistItemsTable item = new ChecklistItemsTable(id, parents[i] < 0 ? -1 : ids[parents[i]], texts[i], checked[i], i + 1, false);
            ids[i] = app().getChecklistItemRepository().checklistItemsDao.insert(item);
        }
        return id;
    }

    /** TranslatorDatabase keeps its instance in a static field, which outlives one test's app. */
    public static void forgetDatabaseOfEarlierTests() {
        TranslatorDatabase earlier = TranslatorDatabase.Companion.getInstance();
        if (earlier != null) earlier.close();
        TranslatorDatabase.Companion.setInstance(null);
    }

    /** What a restart of the app does to the data: the database is closed and opened again from its file. */
    public static void restartDatabase() throws Exception {
        MyApp app = app();
        TranslatorDatabase.Companion.getInstance(app, app.scope).close();
        TranslatorDatabase.Companion.setInstance(null);
        TranslatorDatabase db = TranslatorDatabase.Companion.getInstance(app, app.scope);
        set(app, "databaseLazy", LazyKt.lazyOf(db));
        set(app, "phraseLazy", LazyKt.lazyOf(new ChecklistRepository(db.noteDao())));
        set(app, "settingsLazy", LazyKt.lazyOf(new ChecklistItemsRepository(db.favoriteDao())));
        set(app, "historyLazy", LazyKt.lazyOf(new CategoryRepository(db.categoryDao())));
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field f = MyApp.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}
