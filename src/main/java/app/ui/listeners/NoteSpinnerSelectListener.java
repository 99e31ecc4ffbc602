/*
 * Saves the position chosen in the add-note screen's translation spinner to preferences each time
 * a selection is made; clearing the selection does nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddNote;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

    public final class NoteSpinnerSelectListener implements AdapterView.OnItemSelectedListener {

        public final ActivityAddNote activity;

        public NoteSpinnerSelectListener(ActivityAddNote activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(@Nullable AdapterView<?> parent, @NotNull View view, int position, long id) {
            // The raw position is stored, so it stays meaningful only while the spinner's item
            // order is unchanged.
            activity.translatePref.setNotepadTranslationSpinner(position);
        }

        @Override
        public void onNothingSelected(@Nullable AdapterView<?> parent) {

        }
    }
