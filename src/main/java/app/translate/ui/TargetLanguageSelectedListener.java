/*
 * Saves the position chosen in ChatFragment's target-language spinner to preferences on every
 * selection. When the selection is cleared, the previously stored position is kept.
 */
package app.translate.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Persists the selected "to" language.
 */
public class TargetLanguageSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ChatFragment fragment;

    public TargetLanguageSelectedListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        // Stores position i itself, which only maps back to a language through the same list
        // order.
        fragment.preferences.setChatToSpinner(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
