package app.ui.listeners;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

/**
 * Holds only a reference to the translator screen; it implements no callback.
 */
public final class RewardListener {
    public final ActivityTranslatorMain activity;

    public RewardListener(ActivityTranslatorMain activity) {
        this.activity = activity;
    }
}
