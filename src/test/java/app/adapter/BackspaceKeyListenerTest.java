/*
 * Robolectric tests of the backspace key in ActivityAddChecklist's rows. A backspace on an emptied
 * row removes it, moves its children under the top-level row above, and updates that parent's tick
 * and the adapter's checkedCount. A row still holding text, or the only row left, stays in the
 * list and just loses a character or is cleared. Each test seeds a checklist through
 * ChecklistTestKit, opens it in the editor and drives the row's EditText. Where storage matters,
 * it presses back, waits until the stored rows and tick count match, then destroys the activity.
 */
package app.adapter;

import static com.soltafen.all.languages.translator.free.voice.translation.screens.ChecklistTestKit.*;
import static org.junit.Assert.*;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddChecklist;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.db.table.ChecklistItemsTable;

@RunWith(RobolectricTestRunner.class)
public class BackspaceKeyListenerTest {

    @Before
    public void freshDatabase() {
        // Runs before every test, so each test seeds its checklist into the database state the kit
        // resets rather than one left by an earlier test.
        forgetDatabaseOfEarlierTests();
    }


    @Test
    public void backspaceOnAnEmptiedParentHandsItsChildrenToTheParentAboveAndStoresIt() throws Exception {
        // Rows by position: Mon and Tue are top-level (-1), Gym hangs under row 0 and Swim under
        // row 2. Mon and Gym are ticked, so the adapter starts with checkedCount 2.
        long id = seedChecklist("Week", false, "", new String[]{"Mon", "Gym", "Tue", "Swim"},
                new int[]{-1, 0, -1, 2}, new boolean[]{true, true, false, false});
        ActivityController<ActivityAddChecklist> editor = openEditor(id, false);
        ActivityAddChecklist a = editor.get();
        ChecklistAdapter2 adapter = a.checklistItemAdapter;
        assertEquals(2, adapter.checkedCount);

        // Removing Tue leaves Swim without a parent. Swim moves under Mon, the nearest top-level
        // row above, so the list reads Mon, Gym, Swim.
        backspace(a, 2);
        assertEquals(Arrays.asList("Mon", "Gym", "Swim"), itemTexts(adapter.items));
        long mon = adapter.items.get(0).id;
        assertEquals(mon, adapter.items.get(2).parentId);
        // Mon gains the unticked Swim, so it is unticked.
        assertFalse(adapter.items.get(0).isChecked);
        // Only Gym is still ticked: the 2 ticked rows less Mon, which lost its tick, give 1.
        assertEquals(1, adapter.checkedCount);

        // Back saves the edit off the test thread, so the stored state is polled until the deleted
        // row, the moved parent id and the tick count of 1 are all written.
        a.onBackPressed();
        waitFor("row deleted, children moved, tick count stored", () -> storedItems(id).size() == 3
                && storedItems(id).get(2).parentId == mon && storedChecklist(id).tickedItems == 1);
        editor.pause().stop().destroy();
        // Reading again after the activity is gone and the database is reopened shows the three
        // changes were stored, not only held in the adapter.
        restartDatabase();
        List<ChecklistItemsTable> items = storedItems(id);
        assertEquals(Arrays.asList("Mon", "Gym", "Swim"), itemTexts(items));
        assertEquals(mon, items.get(2).parentId);
        assertFalse(items.get(0).isChecked);
        assertEquals(1, storedChecklist(id).tickedItems);
    }

    @Test
    public void backspaceRemovesOnlyEmptiedRowsAndNeverTheLastOne() throws Exception {
        // Two top-level rows with only the second ticked, so the adapter starts with one ticked
        // row.
        long id = seedChecklist("Few", false, "", new String[]{"One", "Two"},
                new int[]{-1, -1}, new boolean[]{false, true});
        ActivityController<ActivityAddChecklist> editor = openEditor(id, false);
        ActivityAddChecklist a = editor.get();
        ChecklistAdapter2 adapter = a.checklistItemAdapter;

        // A row still holding text is kept.
        ChecklistAdapter2.ItemViewHolder first = row(a, 0);
        first.checkItemText.setText("One more");
        // Only a key-up is sent while the row still has text. The row count stays 2, so a
        // backspace removes a row only when its text is empty.
        first.checkItemText.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DEL));
        assertEquals(2, adapter.items.size());
        // Removing the ticked row lowers the ticked count.
        backspace(a, 1);
        assertEquals(Arrays.asList("One more"), itemTexts(adapter.items));
        assertEquals(0, adapter.checkedCount);
        // The last row is only cleared.
        backspace(a, 0);
        assertEquals(1, adapter.items.size());
        assertEquals("", adapter.items.get(0).text);
        // The stored checklist must also end with a single row, which shows the removal of Two was
        // written.
        waitFor("one row stored", () -> storedItems(id).size() == 1);
        editor.pause().stop().destroy();
    }

    @Test
    public void backspaceInATwoCharacterRowDeletesOneCharacterAndKeepsTheRow() throws Exception {
        long id = seedChecklist("Few", false, "", new String[]{"One", "Two"},
                new int[]{-1, -1}, new boolean[]{false, false});
        ActivityController<ActivityAddChecklist> editor = openEditor(id, false);
        ActivityAddChecklist a = editor.get();
        ChecklistAdapter2 adapter = a.checklistItemAdapter;

        ChecklistAdapter2.ItemViewHolder second = row(a, 1);
        second.checkItemText.setText("Tw");
        // The cursor sits after both characters, so the key pair deletes the 'w'. One character is
        // left, so the listener keeps both rows.
        second.checkItemText.setSelection(2);
        // A full down-then-up pair is sent because an EditText deletes a character on the key-down
        // of KEYCODE_DEL. The key-up alone, as in the earlier test, changes no text.
        second.checkItemText.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        second.checkItemText.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DEL));
        // Runs the work posted on the main looper before the row count and text are read.
        idle();
        assertEquals(2, adapter.items.size());
        assertEquals("T", second.checkItemText.getText().toString());
        editor.pause().stop().destroy();
    }

    @Test
    public void backspaceInTheOnlyRowDeletesOneCharacter() throws Exception {
        // A checklist with a single top-level row, Milk, unticked.
        long id = seedChecklist("One", false, "", new String[]{"Milk"}, new int[]{-1}, new boolean[]{false});
        ActivityController<ActivityAddChecklist> editor = openEditor(id, false);
        ActivityAddChecklist a = editor.get();

        ChecklistAdapter2.ItemViewHolder only = row(a, 0);
        // The cursor is at 4, the end of Milk, so one backspace leaves Mil. As the only row, it is
        // kept.
        only.checkItemText.setSelection(4);
        only.checkItemText.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        only.checkItemText.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DEL));
        idle();
        assertEquals("Mil", only.checkItemText.getText().toString());
        editor.pause().stop().destroy();
    }
}
