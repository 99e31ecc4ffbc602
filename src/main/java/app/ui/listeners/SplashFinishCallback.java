/*
 * Bridges the ready callback to the splash screen: when onReady fires it calls the splash
 * activity's openMain and does nothing else.
 */
package app.ui.listeners;

import app.camera.callbacks.ReadyListener;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySplash;

public final class SplashFinishCallback implements ReadyListener {

    public final ActivitySplash activity;

    public SplashFinishCallback(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        this.activity.openMain();
    }
}
