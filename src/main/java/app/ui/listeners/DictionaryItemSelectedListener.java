/*
 * Spinner listener for the dictionary screen that stores each selected position through
 * settings.setDictionaryTranslationSpinner.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

public class DictionaryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ActivityDictionary activity;

    public DictionaryItemSelectedListener(ActivityDictionary activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.settings.setDictionaryTranslationSpinner(position);
    }

    /**
     * Nothing is written when the selection is cleared, so the last stored position stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
