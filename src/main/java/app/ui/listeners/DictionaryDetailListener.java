/*
 * ReadyListener callback that passes the ready signal to an ActivityDictionaryDetail by calling
 * its handleButtonClick, so a readiness event acts like a button press on that screen.
 */
package app.ui.listeners;

import app.camera.callbacks.ReadyListener;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionaryDetail;

public final class DictionaryDetailListener implements ReadyListener {
    public final ActivityDictionaryDetail activity;

    public DictionaryDetailListener(ActivityDictionaryDetail activityDictionaryDetail) {
        this.activity = activityDictionaryDetail;
    }

    @Override
    public final void onReady() {
        int i = ActivityDictionaryDetail.DEFAULT_MODE;
        this.activity.handleButtonClick();
    }
}
