/*
 * ReadyListener callback that makes its ActivityTranslatorMain call refreshFragments once onReady
 * fires; it keeps only the activity passed at construction.
 */
package app.ui.listeners;

import app.camera.callbacks.ReadyListener;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

public final class TranslatorMainListener implements ReadyListener {
    public final ActivityTranslatorMain activity;

    public TranslatorMainListener(ActivityTranslatorMain activityTranslatorMain) {
        this.activity = activityTranslatorMain;
    }

    @Override
    public final void onReady() {
        int i = ActivityTranslatorMain.DEFAULT_TAB;
        this.activity.refreshFragments();
    }
}
