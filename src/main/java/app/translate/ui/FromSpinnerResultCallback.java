/*
 * Receives the language picker's result for the chat's source spinner. On RESULT_OK with an
 * "itemPosition" extra, it stores that index through preferences.setChatFromSpinner and then
 * selects it in fromSpinner.
 */
package app.translate.ui;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import java.util.Objects;

public final class FromSpinnerResultCallback implements ActivityResultCallback {
    public final ChatFragment chat;

    public FromSpinnerResultCallback(ChatFragment chat) {
        this.chat = chat;
    }

    @Override
    public final void onActivityResult(Object result) {
        ChatFragment chat = this.chat;
        ActivityResult activityResult = (ActivityResult) result;
        Objects.requireNonNull(chat);
        // A null result, a cancelled pick or a non-OK code leaves both the stored and the shown
        // selection unchanged.
        if (activityResult != null && activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null && data.hasExtra("itemPosition")) {
                // Any exception while storing or selecting is swallowed, so a failing pick is
                // dropped without notice.
                try {
                    // The 0 default applies only when the extra exists but is not an int.
                    int position = data.getIntExtra("itemPosition", 0);
                    chat.preferences.setChatFromSpinner(position);
                    chat.fromSpinner.setSelection(position);
                } catch (Exception unused) {
                }
            }
        }
    }
}
