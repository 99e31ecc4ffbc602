/*
 * Applies a returned position to the target spinner of ActivityDicHistoryTranslator. When the
 * source text is not blank, it translates that text again from the currently selected source
 * language into the new one. Only RESULT_OK results with an itemPosition extra are used, and any
 * exception during the update is swallowed.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.helper.AppUtils;

import app.model.LocalizedLabel;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicHistoryTranslator;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class DicHistoryResultListener implements ActivityResultCallback {
    public final ActivityDicHistoryTranslator activity;

    public DicHistoryResultListener(ActivityDicHistoryTranslator activity) {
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

                        activity.toEditText.setText("");
                        // The source text is kept and only the old translation is cleared; the
                        // cursor moves to the end of the kept text.
                        activity.fromEditText.requestFocus();
                        AppUtils.moveCursorToEnd(activity.fromEditText);

                        int pos = data.getIntExtra("itemPosition", 0);

                        // When featureType is 1, the choice applies to this screen only and is not
                        // stored; any other value saves it with setDictionaryTranslationSpinner.
                        if (activity.featureType != 1) {
                            activity.prefs.setDictionaryTranslationSpinner(pos);
                        }

                        activity.toSpinner.setSelection(pos);


                        if (!TextUtils.isEmpty(activity.fromEditText.getText().toString().trim())) {

                            // Both languages come from one list by index: the source from
                            // fromSpinner's current position and the target from pos. For example,
                            // source 5 and pos 21 pass entries 5 and 21.
                            activity.translate(activity.fromEditText.getText().toString().trim(),
                                    (LocalizedLabel) activity.languages.getLanguages().get(activity.fromSpinner.getSelectedItemPosition()),
                                    (LocalizedLabel) activity.languages.getLanguages().get(pos));
                        }


                    } catch (Exception ignored) {
                    }


                }
            }
        }

    }
}
