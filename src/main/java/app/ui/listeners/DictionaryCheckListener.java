/*
 * Persists the dictionary toggle: every checked change writes isChecked under
 * dictionary_radio_selection_key.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.helpers.TranslatePreferences;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

import java.util.Objects;

public final class DictionaryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityDictionary activity;

    public DictionaryCheckListener(ActivityDictionary activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Throws a NullPointerException if the activity has no preferences helper, even though the
        // write goes through the static preferences.
        Objects.requireNonNull(this.activity.translatePreferences);
        TranslatePreferences.preferences.edit().putBoolean("dictionary_radio_selection_key", isChecked).apply();
    }
}
