/*
 * Drives the checklist editor from the notepad. It creates a four-item checklist, ticks two items,
 * drags one, files the list under a category, then restarts the database and checks that the
 * stored rows and the reopened editor match. Helpers from ChecklistTestKit supply the database
 * reset, the waiting, row access and dragging. Before each test, the database from earlier tests
 * is forgotten and the test waits until the three default categories exist, as happens when the
 * app starts.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import static com.soltafen.all.languages.translator.free.voice.translation.screens.ChecklistTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.db.table.ChecklistItemsTable;
import app.db.table.ChecklistTable;

@RunWith(RobolectricTestRunner.class)
public class ActivityAddChecklistTest {

    @Before
    public void freshDatabase() throws Exception {
        // Without this reset, a database instance and rows from a previous test would still be
        // found.
        forgetDatabaseOfEarlierTests();
        // In the app the home screen opens the database first, and its creation seeds the
        // categories; the notepad then finds them and seeds none of its own.
        waitFor("categories seeded", () -> app().getCategoryRepository().categoryDao.getCategoryCount() == 3);
    }


    /**
     * Builds the notepad and switches to the checklists tab. It returns the controller so the
     * caller can pause, stop and destroy it later.
     */
    private static ActivityController<ActivityNoteCheckMain> openNotepadOnChecklists() {
        // ActivityMain.handleMenuAction(5) opens the notepad with a plain intent.
        ActivityController<ActivityNoteCheckMain> main = Robolectric.buildActivity(ActivityNoteCheckMain.class,
                new Intent(app(), ActivityNoteCheckMain.class)).setup();
        idle();
        main.get().findViewById(R.id.checkListBar).performClick();
        idle();
        return main;
    }

    @Test
    public void checklistOfFourIsMadeTickedMovedFiledAndSurvivesRestart() throws Exception {
        ActivityController<ActivityNoteCheckMain> main = openNotepadOnChecklists();
        main.get().findViewById(R.id.btnAddChecklist).performClick();
        // The add button starts the editor, and the test builds the editor from that intent so its
        // extras are kept.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ActivityAddChecklist.class.getName(), next.getComponent().getClassName());
        ActivityController<ActivityAddChecklist> editor = Robolectric.buildActivity(ActivityAddChecklist.class, next).setup();
        idle();
        ActivityAddChecklist a = editor.get();

        a.getEtChecklistTitle().setText("Shopping");
        String[] typed = {"Milk\n", "Eggs\n", "Bread\n", "Tea"};
        // The trailing newline on the first three entries does not reach the item text: the items
        // read back as Milk, Eggs, Bread and Tea.
        for (int i = 0; i < typed.length; i++) row(a, i).checkItemText.setText(typed[i]);
        row(a, 0).checkImage.performClick();
        // Milk and Bread are ticked, which is why the saved ticked count is 2.
        row(a, 2).checkImage.performClick();
        // Tea is dragged up to the second place.
        drag(a, 3, 1);
        assertEquals(Arrays.asList("Milk", "Tea", "Eggs", "Bread"), itemTexts(a.checklistItemAdapter.items));
        // Filed under Home through the category drop-down.
        a.findViewById(R.id.btnSelectCategory).performClick();
        idle();
        RecyclerView categories = a.popupView.findViewById(R.id.rvCategory);
        // The popup's list is measured and laid out by hand so that its rows exist and the Home
        // row can be found and clicked.
        categories.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        categories.layout(0, 0, 600, categories.getMeasuredHeight());
        rowOf(findByText(categories, "Home")).performClick();
        idle();
        assertEquals("Home", a.tvCategory.getText().toString());
        long id = a.getChecklistTable().id;
        long homeId = -1;
        // Takes the id of the first category titled Home, to compare with the stored value later.
        for (app.db.table.CategoryTable c : a.categorySpinnerAdapter.getCurrentList()) if (homeId == -1 && c.title.equals("Home")) homeId = c.id;

        a.onBackPressed();
        // The save finishes after onBackPressed returns, so the test waits for the stored ticked
        // count.
        waitFor("ticked count saved", () -> storedChecklist(id).tickedItems == 2);
        editor.pause().stop().destroy();
        // A restart: every screen goes, the database is opened again, the notepad is opened anew.
        main.pause().stop().destroy();
        restartDatabase();
        ActivityController<ActivityNoteCheckMain> reopened = openNotepadOnChecklists();
        waitFor("card shown", () -> findByText(cards(reopened.get()), "Shopping") != null);
        ChecklistTable stored = storedChecklist(id);
        assertEquals("Shopping", stored.title);
        assertEquals(2, stored.tickedItems);
        assertEquals(homeId, stored.categoryId);
        List<ChecklistItemsTable> items = storedItems(id);
        assertEquals(Arrays.asList("Milk", "Tea", "Eggs", "Bread"), itemTexts(items));
        assertEquals(Arrays.asList(true, false, false, true), Arrays.asList(items.get(0).isChecked, items.get(1).isChecked, items.get(2).isChecked, items.get(3).isChecked));

        // Reopened after the restart, the editor shows the same rows and ticks.
        ActivityAddChecklist again = openEditor(id, false).get();
        assertEquals("Shopping", again.getEtChecklistTitle().getText().toString());
        assertEquals(Arrays.asList("Milk", "Tea", "Eggs", "Bread"), itemTexts(again.checklistItemAdapter.items));
        assertEquals(2, again.checklistItemAdapter.checkedCount);
    }
}
