/*
 * Start callback that deletes the checklist held by the Add Checklist screen, shows a success
 * message and leaves the screen; with no checklist loaded it does nothing.
 */
package app.ui.listeners;

import app.camera.callbacks.StartListener;
import app.db.table.ChecklistTable;
import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddChecklist;

public final class ChecklistDeleteListener implements StartListener {
    public final ActivityAddChecklist activity;

    public ChecklistDeleteListener(ActivityAddChecklist activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // An exception at any step is caught and dropped, so the steps after it are skipped.
        try {
            ChecklistTable checklistTable = activity.getChecklistTable();
            if (checklistTable != null) {
                // The screen is marked as saving before the delete and the back press run.
                activity.setSaving(true);
                activity.deleteChecklist(checklistTable.id);
                AppUtils.showMessageRes(activity.activity, R.string.checklist_deleted_successfully);
                activity.onBackPressed();
            }
        } catch (Exception e) {
        }
    }
}
