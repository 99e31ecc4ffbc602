/*
 * Bridges a ReadyListener callback to ActivityCopy: the activity's performSelectedAction runs only
 * once onReady fires.
 */
package app.ui.listeners;

import app.camera.callbacks.ReadyListener;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCopy;

public final class CopyReloadListener implements ReadyListener {
    public final ActivityCopy activity;

    public CopyReloadListener(ActivityCopy activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        activity.performSelectedAction();
    }
}
