/*
 * Forwards an integer from a note selection to the add-note screen, which stores it as the note
 * colour and then applies its theme with the same value.
 */
package app.ui.listeners;

import app.camera.callbacks.IntEventListener;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddNote;

public final class NoteSelectionListener implements IntEventListener {
	
	public final ActivityAddNote activity;
	
	public NoteSelectionListener(ActivityAddNote activity) {
		this.activity = activity;
	}
	
	@Override
	public void onValue(int value) {
		ActivityAddNote activity = this.activity;
		activity.setNoteColor(value);
		activity.applyTheme(value);
	}
}
