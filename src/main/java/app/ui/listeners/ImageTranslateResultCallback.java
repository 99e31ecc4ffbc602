/*
 * Handles the result of the target-language picker for the image translation screen. On RESULT_OK
 * with an "itemPosition" extra, it clears the old translation and saves the chosen position. The
 * position goes to the notepad setting when the screen was opened from the notepad, and to the
 * "image_spinner_key" preference otherwise. It then selects that spinner entry and, if source text
 * is present, translates it into the chosen language. Any exception stops the update silently.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.helpers.TranslatePreferences;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityImageTranslate;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

public final class ImageTranslateResultCallback implements ActivityResultCallback {
	
	public final ActivityImageTranslate activity;
	
	public ImageTranslateResultCallback(ActivityImageTranslate activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onActivityResult(Object obj) {
		ActivityImageTranslate activity = this.activity;
		ActivityResult result = (ActivityResult) obj;
		Objects.requireNonNull(activity);
		if (result != null && result.getResultCode() == Activity.RESULT_OK) {
			Intent data = result.getData();
			if (data != null && data.hasExtra("itemPosition")) {
				try {
					activity.toTextView.setText("");
					// The default 0 is not reached in practice, because hasExtra was checked
					// above.
					int pos = data.getIntExtra("itemPosition", 0);
					if (activity.fromNotepad) {
						activity.settings.setNotepadTranslationSpinner(pos);
					} else {
						Objects.requireNonNull(activity.settings);
						// Writes through the preferences instance held statically by
						// TranslatePreferences; apply saves asynchronously without blocking the UI
						// thread.
						SharedPreferences.Editor editor = TranslatePreferences.preferences.edit();
						editor.putInt("image_spinner_key", pos);
						editor.apply();
					}
					activity.toSpinner.setSelection(pos);
					if (!TextUtils.isEmpty(activity.fromEditText.getText().toString().trim())) {
						// The language is looked up by pos directly rather than read back from the
						// spinner.
						activity.startTranslation(activity.fromEditText.getText().toString().trim(), 
								activity.languageProvider.getLanguages().get(pos).value);
					}
				} catch (Exception ignored) {
				}
			}
		}
	}
}
