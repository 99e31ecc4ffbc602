/*
 * Applies a newly chosen theme colour to the translator main screen. It stores the colour on the
 * activity and in preferences, then flags the theme as changed and refreshes the fragments and
 * toolbar. It recolours the tab bars for the saved tab and passes the colour to the collection
 * colour view model when one exists.
 */
package app.ui.listeners;

import app.helpers.TranslatePreferences;
import app.camera.callbacks.IntEventListener;
import app.viewmodel2.CollectionColorViewModel;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

    public final class TabSelectionListener implements IntEventListener {

        public final ActivityTranslatorMain activity;

        public TabSelectionListener(ActivityTranslatorMain activity) {
            this.activity = activity;
        }

        @Override
        public final void onValue(int value) {
            ActivityTranslatorMain activity = this.activity;
            // The field is set before the refresh calls below, and the view model reads it back at
            // the end.
            activity.themeColor = value;
            activity.translatePref.setThemeColor(value);
            activity.themeChanged = true;
            activity.refreshFragments();
            activity.setupToolbar();
            int index = 0;
            TranslatePreferences translatePref = activity.translatePref;
            // Without a saved translation_selected_tab_key, the bars are coloured for tab 0.
            if (translatePref.hasKey("translation_selected_tab_key")) {
                index = TranslatePreferences.preferences.getInt("translation_selected_tab_key", 0);
            }
            activity.updateBarColors(index, false);
            CollectionColorViewModel viewModel = activity.collectionColorViewModel;
            // A null view model is skipped, so the colour reaches it only once the activity has
            // created it.
            if (viewModel != null) {
                viewModel.setCollectionColor(activity.themeColor);
            }
        }
    }
