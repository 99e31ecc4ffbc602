/*
 * Applies a position returned from a launched screen to the source spinner of
 * ActivityDicHistoryTranslator. It acts only when the result is RESULT_OK and carries
 * itemPosition. Both text fields are cleared and focus moves to the source field. Unlike the
 * target-side listener, nothing is saved to preferences and no translation is started.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicHistoryTranslator;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class DicHistoryResetListener implements ActivityResultCallback {
    public final ActivityDicHistoryTranslator activity ;

    public DicHistoryResetListener(ActivityDicHistoryTranslator activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object t) {

        ActivityDicHistoryTranslator activity = this.activity;
        ActivityResult result = (ActivityResult) t;

        if (result != null) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null && data.hasExtra("itemPosition")) {


                    try {

                        // The texts are cleared before the spinner changes, so the old pair never
                        // stays on screen next to the new source language.
                        activity.toEditText.setText("");
                        activity.fromEditText.setText("");
                        activity.fromEditText.requestFocus();

                        int pos = data.getIntExtra("itemPosition", 0);

                        activity.fromSpinner.setSelection(pos);


                    } catch (Exception ignored) {
                    }


                }
            }
        }
    }
}
