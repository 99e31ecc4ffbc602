/*
 * Takes an int value and applies it as the Add Checklist screen's background color: it first
 * stores the value, then repaints with the second argument true.
 */
package app.ui.listeners;

import app.camera.callbacks.IntEventListener;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddChecklist;

public final class ChecklistProgressListener implements IntEventListener {
    public final ActivityAddChecklist activity;

    public ChecklistProgressListener(ActivityAddChecklist activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(int value) {
        activity.setBackgroundColor(value);
        activity.applyBackgroundColor(value, true);
    }
}
