/*
 * Handles a click on a dictionary language row. It stops speech, then saves the row's position as
 * the selected one. It rebinds the old and new rows, sets the input hint to the new language and
 * clears the input and result. Finally it scrolls the new row to the top.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.helpers.TranslatePreferences;
import app.model.ResourceLabelItem;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

public final class DictionarySwapClickListener implements View.OnClickListener {
    public final ActivityDictionary.DictionaryAdapter.DictionaryViewHolder holder;

    public DictionarySwapClickListener(ActivityDictionary.DictionaryAdapter.DictionaryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Any exception is caught and dropped, and steps after the failing one do not run.
        try {
            holder.adapter.dictionary.releasePlayer();
            // Read before the write so the previously selected row can be rebound.
            int oldPos = holder.adapter.dictionary.settings.getDictionarySpinner();
            int newPos = holder.getAdapterPosition();
            SharedPreferences.Editor editor = TranslatePreferences.preferences.edit();
            editor.putInt("dictionary_spinner_key", newPos);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
            // Going from row 3 to row 5 rebinds rows 3 and 5; clicking the selected row rebinds it
            // twice.
            holder.adapter.notifyItemChanged(oldPos);
            holder.adapter.notifyItemChanged(newPos);
            ActivityDictionary d = holder.adapter.dictionary;
            // The hint comes from the same position in getTranslationLanguages, so that list and
            // the adapter must share indexes.
            d.inputEditText.setHint(((ResourceLabelItem) d.languageProvider.getTranslationLanguages().get(newPos)).resolveLabel(d.activity));
            ActivityDictionary d2 = holder.adapter.dictionary;
            d2.inputEditText.setText("");
            ActivityDictionary d3 = holder.adapter.dictionary;
            d3.inputEditText.requestFocus();
            ActivityDictionary d4 = holder.adapter.dictionary;
            d4.resetResult();
            ActivityDictionary d5 = holder.adapter.dictionary;
            d5.layoutManager.scrollToPositionWithOffset(newPos, 0);
        } catch (Exception ex) {
        }
    }
}
