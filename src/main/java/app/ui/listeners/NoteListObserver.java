/*
 * Observer for the category list that feeds ActivityAddNote's category picker. The activity's
 * isDialogShowing flag splits the work: the first emission selects the category matching the
 * activity's categoryId, or falls back to the first one, and every later emission selects the last
 * entry. Each path updates the shown category text, writes categoryId when the choice changes, and
 * sets the spinner adapter's selected position before the new list is submitted.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import app.adapter.SpinnerCategoryAdapter;
import app.db.table.CategoryTable;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddNote;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NoteListObserver implements Observer<List<? extends CategoryTable>> {
    public final ActivityAddNote activity;

    public NoteListObserver(ActivityAddNote activityAddNote) {
        this.activity = activityAddNote;
    }

    @Override
    public void onChanged(List<? extends CategoryTable> list) {
        // The flag is set here and not cleared in this class, so only the first delivery takes
        // this branch.
        if (!this.activity.isDialogShowing) {
            this.activity.isDialogShowing = true;
            Intrinsics.checkNotNullExpressionValue(list, "list");
            // Linear search for the first category whose id equals categoryId; e.g. ids [4, 7, 9]
            // with categoryId 7 give position 1, and no match leaves -1.
            Iterator<? extends CategoryTable> it = list.iterator();
            int position = -1;
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().id == this.activity.categoryId) {
                    position = index;
                    break;
                } else {
                    index++;
                }
            }
            if (position != -1) {
                this.activity.categoryText.setText(list.get(position).title);
                this.activity.categorySpinnerAdapter.setSelectedPosition(position);
            } else {
                // No match: the first category becomes current and its id is written back to
                // categoryId. get(0) throws on an empty list, so at least one category is expected
                // here.
                CategoryTable categoryTable = list.get(0);
                ActivityAddNote activityAddNote = this.activity;
                activityAddNote.categoryId = categoryTable.id;
                activityAddNote.categoryText.setText(categoryTable.title);
                this.activity.categorySpinnerAdapter.setSelectedPosition(0);
            }
        } else {
            // Later emissions select the last entry; with 5 categories, index 4 is chosen and its
            // id is stored as categoryId.
            CategoryTable categoryTable = list.get(list.size() - 1);
            this.activity.categoryText.setText(categoryTable.title);
            ActivityAddNote activityAddNote = this.activity;
            activityAddNote.categoryId = categoryTable.id;
            SpinnerCategoryAdapter spinnerCategoryAdapter = activityAddNote.categorySpinnerAdapter;
            int size = list.size() - 1;
            // The previously selected row is notified before the selection index moves, so that
            // row rebinds as well as the new one.
            spinnerCategoryAdapter.notifyItemChanged(spinnerCategoryAdapter.getSelectedPosition());
            spinnerCategoryAdapter.setSelectedPosition(size);
        }
        // The list is submitted only after the selection index has been set.
        this.activity.categorySpinnerAdapter.submitList((List<CategoryTable>) list);
    }
}
