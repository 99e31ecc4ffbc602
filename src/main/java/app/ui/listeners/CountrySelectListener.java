/*
 * Applies a newly picked theme color to ActivityCountryMain. The int goes into savedVersion and
 * the preferences, the theme is marked as changed, and then the toolbar, loading dialog, selected
 * tab and tab view model are updated.
 */
package app.ui.listeners;

import app.camera.callbacks.IntEventListener;
import app.helpers.TranslatePreferences;
import app.viewmodel2.CollectionColorViewModel;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCountryMain;

public final class CountrySelectListener implements IntEventListener {
    public final ActivityCountryMain activity;

    public CountrySelectListener(ActivityCountryMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onValue(int i) {
        ActivityCountryMain activityCountryMain = this.activity;
        // Set first because the dialog and view model calls below read savedVersion rather than i.
        activityCountryMain.savedVersion = i;
        activityCountryMain.translatePreferences.setThemeColor(i);
        activityCountryMain.themeChanged = true;
        activityCountryMain.setupToolbar();
        activityCountryMain.loadingDialog.setColor(activityCountryMain.savedVersion);
        // Reselects the tab stored under country_selected_tab_key, falling back to tab 0 when the
        // key is absent.
        activityCountryMain.selectTab(activityCountryMain.translatePreferences.hasKey("country_selected_tab_key") ? TranslatePreferences.preferences.getInt("country_selected_tab_key", 0) : 0, false);
        CollectionColorViewModel collectionColorViewModel = activityCountryMain.tabViewModel;
        // tabViewModel can be null; in that case only this step is skipped.
        if (collectionColorViewModel != null) {
            collectionColorViewModel.setCollectionColor(activityCountryMain.savedVersion);
        }
    }
}
