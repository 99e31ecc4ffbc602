/*
 * Saves the position chosen in ChatFragment's source-language spinner to preferences on every
 * selection. onNothingSelected does nothing, so the last stored position stays.
 */
package app.translate.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Persists the selected "from" language.
 */
public class SourceLanguageSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ChatFragment fragment;

    public SourceLanguageSelectedListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        // Stores the spinner position i, not a language code, so the stored value only makes sense
        // against the same item order.
        fragment.preferences.setChatFromSpinner(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
