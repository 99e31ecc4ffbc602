/*
 * Handles the result of a screen launched from ActivityCopy. When it returns RESULT_OK with an
 * itemPosition extra, that position is saved as the copy spinner choice and shown in the spinner.
 * Any non-blank input is then translated again into the language at that index.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.model.LocalizedLabel;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCopy;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CopyResultListener implements ActivityResultCallback {

    public final ActivityCopy activity;

    public CopyResultListener(ActivityCopy activity) {
        this.activity = activity;
    }


    @Override
    public final void onActivityResult(Object t) {

        ActivityCopy activity = this.activity;
        ActivityResult result = (ActivityResult) t;

        if (result != null) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null && data.hasExtra("itemPosition")) {


                    try {

                        // The old output is cleared first, so stale text from the previous
                        // language is gone even when the input is blank and no new translation
                        // starts.
                        activity.outputTextView.setText("");

                        int position = data.getIntExtra("itemPosition", 0);
                        activity.prefs.setCopySpinner(position);
                        activity.languageSpinner.setSelection(position);

                        // The position indexes languages.getLanguages(). An out-of-range value
                        // throws and is swallowed by the catch, after the preference and spinner
                        // have already been changed.
                        if (!TextUtils.isEmpty(activity.inputEditText.getText().toString().trim())) {
                            activity.translateText2(
                                    activity.inputEditText.getText().toString().trim(),
                                    ((LocalizedLabel) activity.languages.getLanguages().get(position)).value);
                        }

                    } catch (Exception ignored) {
                    }


                }
            }
        }
    }

}
