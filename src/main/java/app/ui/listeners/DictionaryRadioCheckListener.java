/*
 * Saves the checked state of a compound button on the dictionary detail screen under
 * dictionary_radio_selection_key in the shared preferences, each time that state changes.
 */
package app.ui.listeners;

import android.widget.CompoundButton;


import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionaryDetail;

import app.helpers.TranslatePreferences;

    public final class DictionaryRadioCheckListener implements CompoundButton.OnCheckedChangeListener {

        public final ActivityDictionaryDetail activity;

        public DictionaryRadioCheckListener(ActivityDictionaryDetail activity) {
            this.activity = activity;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // apply updates the in-memory value at once and writes it to disk in the background.
            TranslatePreferences.preferences.edit().putBoolean("dictionary_radio_selection_key", isChecked).apply();
        }
    }
