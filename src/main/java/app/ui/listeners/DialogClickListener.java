/*
 * Handles the two buttons of a confirmation dialog shown by the dictionary screen. Cancel only
 * closes the dialog. OK gives click feedback, closes the dialog, clears the dictionary table
 * through the screen's database, then sets the current favourite entry's order to -1 and switches
 * the favourite icon to its outlined form. Any exception inside the handler is swallowed, so a tap
 * never crashes the screen.
 */
package app.ui.listeners;

import android.view.View;

import app.db.translator.TranslatorDb;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {
	
	public final ActivityDictionary activity;
	public final androidx.appcompat.app.AlertDialog dialog;
	
	public DialogClickListener(ActivityDictionary activity, androidx.appcompat.app.AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		ActivityDictionary activity = this.activity;
		androidx.appcompat.app.AlertDialog dialog = this.dialog;
		Objects.requireNonNull(activity);
		try {
			int id = view.getId();
			if (id == R.id.btnCancel) {
				// Dismissing a dialog whose activity is finishing or destroyed can throw, so it is
				// only closed while the window is still live and showing.
				if (!activity.activity.isFinishing() && !activity.activity.isDestroyed() && dialog.isShowing()) {
					dialog.dismiss();
				}
				return;
			}
			if (id == R.id.btnOk) {
				activity.performClickFeedback();
				try {
					if (!activity.activity.isFinishing() && !activity.activity.isDestroyed() && dialog.isShowing()) {
						dialog.dismiss();
					}
				} catch (Exception ignored) {
				}
				TranslatorDb db = activity.favouritesDatabase;
				// With no database, nothing is cleared and the icon and entry are left unchanged.
				if (db == null) {
					return;
				}
				db.clearDictionary();
				if (activity.favouriteEntry != null) {
					// -1 marks the entry as no longer saved, which matches the now empty table.
					activity.favouriteEntry.order = -1;
				}
				try {
					try {
						activity.favouriteIcon.setImageResource(R.drawable.ic_fav_border);
					} catch (Exception ignored) {
					}
				} catch (OutOfMemoryError ignored) {
				}
			}
		} catch (Exception ignored) {
		}
	}
}
