/*
 * Saves the position chosen in the dictionary detail screen's spinner to the translate preferences
 * on every selection. The raw position is stored. A cleared selection writes nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionaryDetail;

public class DictionaryDetailSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ActivityDictionaryDetail activity;

    public DictionaryDetailSpinnerListener(ActivityDictionaryDetail activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.translatePref.setDictionaryTranslationSpinner(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
