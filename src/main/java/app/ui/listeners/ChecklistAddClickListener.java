/*
 * Every click, whatever view it comes from, asks the Add Checklist screen to close its popup
 * through dismissPopupSafely.
 */
package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddChecklist;

public final class ChecklistAddClickListener implements View.OnClickListener {
    public final ActivityAddChecklist activity;

    public ChecklistAddClickListener(ActivityAddChecklist activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityAddChecklist activity = this.activity;
        int i = ActivityAddChecklist.NO_CATEGORY_ID;
        // The clicked view is not inspected.
        activity.dismissPopupSafely();
    }
}
