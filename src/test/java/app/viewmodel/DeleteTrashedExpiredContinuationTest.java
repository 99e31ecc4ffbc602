/*
 * Checks that ActivitySplash's start purges trashed checklists dated today together with their
 * items. Three checklists are seeded with the same two items: one trashed and dated today, one
 * trashed and dated three days ahead, and one not trashed but dated today. The test waits until
 * the first checklist and its items are gone, then asserts that the other two still have both
 * items.
 */
package app.viewmodel;

import static com.soltafen.all.languages.translator.free.voice.translation.screens.ChecklistTestKit.*;
import static org.junit.Assert.*;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySplash;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeleteTrashedExpiredContinuationTest {

    @Before
    public void freshDatabase() {
        // Each test starts from a fresh database, so counts from earlier tests cannot leak in.
        forgetDatabaseOfEarlierTests();
    }


    @Test
    public void theAppsStartPurgesTrashDueTodayWithItsItemsAndKeepsTheRest() throws Exception {
        // Dates are written in the dd-MMM-yyyy pattern with the default locale; today's checklist
        // is the only trashed one that falls due.
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String today = format.format(Calendar.getInstance().getTime());
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 3);
        String inThreeDays = format.format(later.getTime());
        String[] texts = {"x", "y"};
        // The second item's parent is index 0 ("x"), and "x" has -1.
        int[] parents = {-1, 0};
        boolean[] checked = {false, true};
        long due = seedChecklist("due", true, today, texts, parents, checked);
        long notYet = seedChecklist("not yet", true, inThreeDays, texts, parents, checked);
        long active = seedChecklist("active", false, today, texts, parents, checked);

        // The splash runs the purge as the app starts.
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // The purge runs in the background, so the test polls until both the checklist and its
        // items are gone.
        waitFor("due checklist purged", () -> storedChecklist(due) == null && storedItems(due).isEmpty());
        assertNotNull(storedChecklist(notYet));
        assertEquals(2, storedItems(notYet).size());
        assertNotNull(storedChecklist(active));
        assertEquals(2, storedItems(active).size());
    }
}
