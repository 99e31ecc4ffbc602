/*
 * Receives the result of a screen launched from the dictionary screen and acts only on RESULT_OK
 * data that carries a "ClearAll" extra. A false value empties and focuses the input box and resets
 * the shown result. A true value marks the current favourite as unsaved (order -1) and shows the
 * outlined favourite icon. Cancelled results, results without the extra and any exception leave
 * the screen untouched.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

public final class DictionaryResultCallback2 implements ActivityResultCallback {
	
	public final ActivityDictionary activity;
	
	public DictionaryResultCallback2(ActivityDictionary activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onActivityResult(Object obj) {
		ActivityDictionary activity = this.activity;
		ActivityResult result = (ActivityResult) obj;
		Objects.requireNonNull(activity);
		if (result != null && result.getResultCode() == Activity.RESULT_OK) {
			Intent data = result.getData();
			// hasExtra is checked first because, without it, getBooleanExtra's default of false
			// would send a missing extra into the input-clearing branch.
			if (data != null && data.hasExtra("ClearAll")) {
				try {
					if (!data.getBooleanExtra("ClearAll", false)) {
						activity.inputEditText.setText("");
						activity.inputEditText.requestFocus();
						activity.resetResult();
					} else {
						if (activity.favouriteEntry != null) {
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
	}
}
