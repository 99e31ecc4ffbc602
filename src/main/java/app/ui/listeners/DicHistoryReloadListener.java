/*
 * Bridges a ReadyListener callback to the dictionary history translator screen: the activity's
 * performClickAction runs only after onReady fires.
 */
package app.ui.listeners;

import app.camera.callbacks.ReadyListener;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicHistoryTranslator;

public final class DicHistoryReloadListener implements ReadyListener {
    public final ActivityDicHistoryTranslator activity;

    public DicHistoryReloadListener(ActivityDicHistoryTranslator activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        activity.performClickAction();
    }
}
