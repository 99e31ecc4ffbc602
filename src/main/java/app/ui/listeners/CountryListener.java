/*
 * Ready callback for ActivityCountryMain: when onReady fires, it calls finishWithResult, leaving
 * the choice of result and the closing of the screen to the activity.
 */
package app.ui.listeners;

import app.camera.callbacks.ReadyListener;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCountryMain;

public final class CountryListener implements ReadyListener {
    public final ActivityCountryMain activity;

    public CountryListener(ActivityCountryMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        ActivityCountryMain activityCountryMain = this.activity;
        int i = ActivityCountryMain.ZERO;
        activityCountryMain.finishWithResult();
    }
}
