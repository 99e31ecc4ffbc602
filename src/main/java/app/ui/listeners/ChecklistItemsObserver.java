/*
 * Keeps the add-checklist screen's category label and spinner adapter in step with each category
 * list delivered to this lifecycle Observer. The first delivery restores the stored category
 * selection. Later deliveries treat the last item as the newest and select it. Each pass ends by
 * handing the list to the adapter. The code reads and writes the screen's flag, selected id, label
 * view and adapter only through its getters and setters.
 */
package app.ui.listeners;

import app.db.table.CategoryTable;
import app.adapter.SpinnerCategoryAdapter;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddChecklist;

import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.List;

public final class ChecklistItemsObserver implements Observer<Object> {
    public final ActivityAddChecklist activity;

    public ChecklistItemsObserver(ActivityAddChecklist activityAddChecklist) {
        this.activity = activityAddChecklist;
    }

    @Override
    public void onChanged(Object o) {
        List items = (List) o;
        ActivityAddChecklist activity = this.activity;
        if (!activity.getUnusedFlag()) {
            // First load: select the stored category, or fall back to the first one
            activity.setUnusedFlag(true);
            Iterator iterator = items.iterator();
            // A linear search for the first category whose id equals the stored id leaves indexOf
            // at that position, or at -1 when the iterator runs out. For example, ids [3, 7, 9]
            // with stored id 7 give 1, and stored id 5 gives -1.
            int indexOf = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    indexOf = -1;
                    break;
                }
                if (((CategoryTable) iterator.next()).id == activity.getSelectedCategoryId()) {
                    break;
                }
                indexOf++;
            }
            if (indexOf != -1) {
                activity.getTvCategory().setText(((CategoryTable) items.get(indexOf)).title);
                activity.getCategorySpinnerAdapter().setSelectedPosition(indexOf);
            } else {
                CategoryTable categoryTable = (CategoryTable) items.get(0);
                activity.setSelectedCategoryId(categoryTable.id);
                activity.getTvCategory().setText(categoryTable.title);
                activity.getCategorySpinnerAdapter().setSelectedPosition(0);
            }
        } else {
            // Later updates: select the newest category
            CategoryTable categoryTable = (CategoryTable) items.get(items.size() - 1);
            activity.getTvCategory().setText(categoryTable.title);
            activity.setSelectedCategoryId(categoryTable.id);
            SpinnerCategoryAdapter adapter = activity.getCategorySpinnerAdapter();
            int lastPosition = items.size() - 1;
            // The previously selected row is rebound before the selection moves to the last
            // position.
            adapter.notifyItemChanged(adapter.getSelectedPosition());
            adapter.setSelectedPosition(lastPosition);
        }
        // Runs on both branches, after the selection position has been set.
        this.activity.getCategorySpinnerAdapter().submitList(items);
    }
}
