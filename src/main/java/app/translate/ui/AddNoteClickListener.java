/*
 * Click handler that opens the add-note screen from the notes fragment.
 */
package app.translate.ui;

import android.content.Intent;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddNote;

import org.jetbrains.annotations.NotNull;

public final class AddNoteClickListener implements View.OnClickListener {
    public final NotesFragment activity;

    public AddNoteClickListener(NotesFragment activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(@NotNull View v) {
        // Only the add-note button reacts, so this listener can be set on other views with no
        // effect there; the fragment's activity field serves as the Intent's context.
        if (v.getId() == R.id.btnAddNote) {
            NotesFragment notesFragment = this.activity;
            notesFragment.startActivity(new Intent(notesFragment.activity, ActivityAddNote.class));
        }
    }
}
