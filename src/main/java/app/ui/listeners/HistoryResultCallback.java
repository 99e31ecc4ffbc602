/*
 * Reloads the history list when a launched activity returns OK with a "resultFor" extra of
 * "refresh". Any other result code, a missing intent or any other extra value leaves the list as
 * it is.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class HistoryResultCallback implements ActivityResultCallback {

    public final ActivityHistory activity;

    public HistoryResultCallback(ActivityHistory activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityHistory activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // equals is called on the literal, so a null extra value simply fails the match.
            if (data != null && data.hasExtra("resultFor") && "refresh".equals(data.getStringExtra("resultFor"))) {
                activity.loadHistory();
            }
        }
    }
}
