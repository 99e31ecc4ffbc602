/*
 * On click, closes the screen's popup, hides the keyboard from the checklist title field, then
 * shows the add-category dialog in the screen's theme color. Only the "added" callback acts,
 * passing the entered title to the category view model for insertion. The "updated" callback is
 * left empty.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.KeyboardHelper;
import app.camera.callbacks.StreamListener;
import app.helper.DialogHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddChecklist;

import org.jetbrains.annotations.NotNull;

public final class ChecklistTitleClickListener implements View.OnClickListener {
    public final ActivityAddChecklist activity;

    public ChecklistTitleClickListener(ActivityAddChecklist activityAddChecklist) {
        this.activity = activityAddChecklist;
    }

    @Override
    public final void onClick(View view) {
        activity.dismissPopupSafely();
        KeyboardHelper.getInstance(activity.activity).hideKeyboard(activity.activity, activity.etChecklistTitle);
        DialogHelper.showAddCategoryDialog(activity.activity, null, activity.themeColor, new StreamListener() {
            @Override
            public void onCategoryUpdated(long categoryId, @NotNull String title) {
            }

            @Override
            public void onCategoryAdded(@NotNull String title) {
                // Runs later, when the dialog reports a new title, and reaches the screen through
                // the outer listener's field.
                ChecklistTitleClickListener.this.activity.getCategoryViewModel().insertCategory(title);
            }
        });
    }
}
