/*
 * Saves the checked state of a compound button on the add-note screen under
 * notepad_radio_selection_key in the shared preferences, on every change.
 */
package app.ui.listeners;

import android.widget.CompoundButton;


import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddNote;

import app.helpers.TranslatePreferences;

import org.jetbrains.annotations.Nullable;

    public final class NotepadRadioCheckListener implements CompoundButton.OnCheckedChangeListener {

        public final ActivityAddNote activity;

        public NotepadRadioCheckListener(ActivityAddNote activity) {
            this.activity = activity;
        }

        @Override
        public final void onCheckedChanged(@Nullable CompoundButton buttonView, boolean isChecked) {
            // apply updates the in-memory value at once and writes it to disk in the background.
            TranslatePreferences.preferences.edit().putBoolean("notepad_radio_selection_key", isChecked).apply();
        }
    }
