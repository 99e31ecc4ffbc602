/*
 * Robolectric tests of ChecklistAdapter2 inside ActivityAddChecklist. An Enter typed into a row
 * opens a new row right below it, and the order seen on screen must be the order stored and read
 * back after a database restart. Ticking a parent ticks or unticks its children, the children's
 * ticks decide the parent's, and back stores the adapter's checkedCount as the checklist's
 * tickedItems.
 */
package app.adapter;

import static com.soltafen.all.languages.translator.free.voice.translation.screens.ChecklistTestKit.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddChecklist;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.db.table.ChecklistItemsTable;

@RunWith(RobolectricTestRunner.class)
public class ChecklistAdapter2Test {

    @Before
    public void freshDatabase() {
        forgetDatabaseOfEarlierTests();
    }


    @Test
    public void enterOnRowsInTheMiddleKeepsTheScreenOrderAfterRestart() throws Exception {
        // A new checklist, as AddChecklistClickListener opens it.
        ActivityController<ActivityAddChecklist> editor = Robolectric.buildActivity(ActivityAddChecklist.class,
                new Intent(app(), ActivityAddChecklist.class)).setup();
        idle();
        ActivityAddChecklist a = editor.get();
        a.getEtChecklistTitle().setText("Trip");
        // A trailing newline in row 0 leaves A in place and opens row 1 below it, which is then
        // filled with B.
        row(a, 0).checkItemText.setText("A\n");
        row(a, 1).checkItemText.setText("B");
        // Enter at the end of A, then at the end of the new row, both above B.
        row(a, 0).checkItemText.setText("A\n");
        // After the second Enter on A the rows are A, empty, B. C with Enter opens a row under C,
        // so D lands above B and the screen reads A, C, D, B.
        row(a, 1).checkItemText.setText("C\n");
        row(a, 2).checkItemText.setText("D");
        List<String> onScreen = itemTexts(a.checklistItemAdapter.items);
        assertEquals(Arrays.asList("A", "C", "D", "B"), onScreen);
        // The id is read while the activity still holds its checklist table, before back saves and
        // the activity is destroyed.
        long id = a.getChecklistTable().id;
        a.onBackPressed();
        waitFor("items stored in the screen's order", () -> itemTexts(storedItems(id)).equals(onScreen));
        editor.pause().stop().destroy();

        restartDatabase();
        assertEquals(onScreen, itemTexts(storedItems(id)));
    }

    @Test
    public void tickingParentsAndChildrenKeepsTheTickedCountAndStoresIt() throws Exception {
        // Bag has the children Socks and Shirt (parent position 0), Map is top-level, and nothing
        // is ticked.
        long id = seedChecklist("Pack", false, "", new String[]{"Bag", "Socks", "Shirt", "Map"},
                new int[]{-1, 0, 0, -1}, new boolean[]{false, false, false, false});
        ActivityController<ActivityAddChecklist> editor = openEditor(id, false);
        ActivityAddChecklist a = editor.get();
        ChecklistAdapter2 adapter = a.checklistItemAdapter;

        // A parent passes its tick to its children.
        row(a, 0).checkImage.performClick();
        // Bag's tick plus its two children's ticks make 3.
        assertEquals(3, adapter.checkedCount);
        // Unticking one child unticks the parent.
        row(a, 1).checkImage.performClick();
        // Socks and, with it, Bag lose their tick, leaving only Shirt: 1.
        assertEquals(1, adapter.checkedCount);
        assertFalse(adapter.items.get(0).isChecked);
        // Ticking the last unticked child ticks the parent again.
        row(a, 1).checkImage.performClick();
        // With both children ticked again Bag is ticked too, so the count is back to 3 before Map
        // is tried.
        assertTrue(adapter.items.get(0).isChecked);
        row(a, 3).checkImage.performClick();
        assertEquals(4, adapter.checkedCount);
        row(a, 3).checkImage.performClick();
        // Map has no children, so its tick moves the count by exactly one each way: from 3 to 4
        // and back.
        assertEquals(3, adapter.checkedCount);

        a.onBackPressed();
        waitFor("ticked count stored", () -> storedChecklist(id).tickedItems == 3);
        editor.pause().stop().destroy();
        List<ChecklistItemsTable> items = storedItems(id);
        // The stored rows carry the same ticks in screen order: Bag, Socks and Shirt ticked, Map
        // not.
        assertEquals(Arrays.asList(true, true, true, false), Arrays.asList(items.get(0).isChecked, items.get(1).isChecked, items.get(2).isChecked, items.get(3).isChecked));
    }
}
