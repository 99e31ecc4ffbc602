/*
 * Holds an ActivityCountryMain for use as a LanguageListTask.Listener; it declares no callback
 * bodies of its own.
 */
package app.ui.listeners;

import app.task.LanguageListTask;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCountryMain;

public final class CountryDialogListener implements LanguageListTask.Listener {
    public final ActivityCountryMain activity;

    public CountryDialogListener(ActivityCountryMain activity) {
        this.activity = activity;
    }
}
