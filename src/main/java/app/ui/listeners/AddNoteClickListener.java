/*
 * Click handler tied to one ActivityAddNote that, on any click, asks that activity to close its
 * popup through dismissPopup.
 */
package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddNote;

/**
 * The handler ignores the clicked view, so one instance gives the same result on whatever view it
 * is attached to.
 */
public final class AddNoteClickListener implements View.OnClickListener {
    public final ActivityAddNote activity;

    public AddNoteClickListener(ActivityAddNote activityAddNote) {
        this.activity = activityAddNote;
    }

    @Override
    public final void onClick(View view) {
        int i = ActivityAddNote.DEFAULT_COLOR;
        this.activity.dismissPopup();
    }
}
