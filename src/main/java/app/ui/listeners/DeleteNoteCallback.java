/*
 * Deletes the note open in the add-note screen through its view model, then shows a confirmation
 * and leaves the screen.
 */
package app.ui.listeners;

import app.camera.callbacks.StartListener;
import app.db.table.NoteRecord;
import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddNote;

public final class DeleteNoteCallback implements StartListener {
    public final ActivityAddNote activity;

    public DeleteNoteCallback(ActivityAddNote activity) {
        this.activity = activity;
    }

    @Override // app.camera.callbacks.StartListener
    public void onStart() {
        try {
            ActivityAddNote activityAddNote = this.activity;
            NoteRecord businessObject = activityAddNote.getNote();
            // With no note loaded nothing happens, and any exception in these steps is swallowed
            // with no message.
            if (businessObject != null) {
                // Saving is blocked before the delete and the back navigation run, so the block is
                // already in place for both.
                activityAddNote.setSaveBlocked(true);
                activityAddNote.getTranslateViewModel().deleteNote(businessObject.id);
                AppUtils.showMessageRes(this.activity.activity, R.string.note_deleted_successfully);
                this.activity.onBackPressed();
            }
        } catch (Exception e) {
        }
    }
}
