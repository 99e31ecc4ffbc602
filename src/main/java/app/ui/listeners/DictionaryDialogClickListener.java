/*
 * Handles the two buttons of a dictionary screen dialog. Cancel only closes the dialog. Translate
 * needs an internet connection; it then closes the dialog and opens the translator with either the
 * current word or its definition, chosen by the given radio button. Without a connection a failure
 * message appears and the dialog stays open. Any exception ends the click quietly.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.RadioButton;

import app.helper.AppUtils;
import app.helpers.NetworkHelper;
import app.model.FeatureInfo;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

import androidx.appcompat.app.AlertDialog;

public final class DictionaryDialogClickListener implements View.OnClickListener {

    public final ActivityDictionary activity;
    public final AlertDialog dialog;
    public final RadioButton radioButton;

    public DictionaryDialogClickListener(ActivityDictionary activity, AlertDialog dialog, RadioButton radioButton) {
        this.activity = activity;
        this.dialog = dialog;
        this.radioButton = radioButton;
    }

    @Override
    public final void onClick(View v) {
        ActivityDictionary activity = this.activity;
        AlertDialog dialog = this.dialog;
        RadioButton radioButton = this.radioButton;
        try {
            int id = v.getId();
            if (id == R.id.btnCancel) {
                // Dismisses only while the host activity is alive and the dialog is still showing,
                // so a late click on a closing screen does nothing.
                if (!activity.activity.isFinishing() && !activity.activity.isDestroyed() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else if (id == R.id.btnTranslate) {
                if (NetworkHelper.getInstance(activity.activity).isInternetConnected(activity.activity)) {
                    // The radio state is read before the dismiss, so the choice is fixed even
                    // though the dialog goes away.
                    boolean checked = radioButton.isChecked();
                    try {
                        if (!activity.activity.isFinishing() && !activity.activity.isDestroyed() && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e1) {
                    }
                    // The checked radio button picks which text of the current word is translated
                    FeatureInfo currentWord = activity.favouriteEntry;
                    // A null current word means there is no lookup result, and the click only
                    // closes the dialog.
                    if (currentWord != null) {
                        if (checked) {
                            activity.openTranslator(currentWord.word);
                        } else {
                            activity.openTranslator(currentWord.definition);
                        }
                    }
                } else {
                    AppUtils.showMessageRes(activity.activity, R.string.connection_faild);
                }
            }
        } catch (Exception e1) {
        }
    }
}
