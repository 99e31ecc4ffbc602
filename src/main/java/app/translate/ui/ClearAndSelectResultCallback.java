/*
 * Applies a choice returned by a picker screen to the translate fragment's from spinner. Only an
 * OK result whose data carries an itemPosition extra is used. It clears both text fields and
 * focuses the source field, then saves the position to preferences and selects it in the from
 * spinner.
 */
package app.translate.ui;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import java.util.Objects;

public final class ClearAndSelectResultCallback implements ActivityResultCallback {
    public final TranslateFragment fragment;
    public ClearAndSelectResultCallback(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // h.a.e.b
    public final void onActivityResult(Object obj) {
        TranslateFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        Objects.requireNonNull(fragment);
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null && intent.hasExtra("itemPosition")) {
                try {
                    fragment.toEditText.setText("");
                    fragment.fromEditText.setText("");
                    fragment.fromEditText.requestFocus();
                    // The default of 0 is only a fallback, since hasExtra was checked above. Any
                    // exception in these steps is swallowed, and the fields stay as far as the
                    // steps got.
                    int intExtra = intent.getIntExtra("itemPosition", 0);
                    fragment.preferences.setFromSpinner(intExtra);
                    fragment.fromSpinner.setSelection(intExtra);
                } catch (Exception unused) {
                }
            }
        }
    }
}
