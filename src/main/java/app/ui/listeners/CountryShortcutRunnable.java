/*
 * Runnable that calls DialogHelper.addAppShortcut for the country screen, labelled with the
 * country-details string and using the icon resource named ic_shortcut_country.
 */
package app.ui.listeners;

import app.helper.DialogHelper;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCountryMain;

public final class CountryShortcutRunnable implements Runnable {
    public final ActivityCountryMain activity;

    public CountryShortcutRunnable(ActivityCountryMain activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityCountryMain activity = this.activity;
        // The id string country_shortcut and the settings object are passed along, and the target
        // class is this same screen.
        DialogHelper.addAppShortcut(
            activity.activity,
            activity.settings,
            "country_shortcut",
            activity.getString(R.string.country_details),
            ActivityCountryMain.class,
            "ic_shortcut_country"
        );
    }
}
