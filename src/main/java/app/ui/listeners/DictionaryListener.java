/*
 * ReadyListener callback that, once onReady fires, makes its ActivityDictionary run
 * performPendingAction; it keeps no state beyond the activity given at construction.
 */
package app.ui.listeners;

import app.camera.callbacks.ReadyListener;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

public final class DictionaryListener implements ReadyListener {
    public final ActivityDictionary activity;

    public DictionaryListener(ActivityDictionary activityDictionary) {
        this.activity = activityDictionary;
    }

    @Override
    public final void onReady() {
        int i = ActivityDictionary.DEFAULT_INDEX;
        this.activity.performPendingAction();
    }
}
