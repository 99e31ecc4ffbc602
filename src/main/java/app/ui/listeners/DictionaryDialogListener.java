/*
 * Handles the two buttons of a translate-choice dialog on the dictionary detail screen. Cancel
 * closes the dialog. Translate checks the connection first: with a connection, it closes the
 * dialog and opens the history translator with either the entry's word or its definition, chosen
 * by the radio button; without one, it shows a connection message.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.RadioButton;

import app.helper.AppUtils;
import app.helpers.NetworkHelper;
import androidx.appcompat.app.AlertDialog;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionaryDetail;

    public final class DictionaryDialogListener implements View.OnClickListener {

        public final ActivityDictionaryDetail activity;
        public final AlertDialog dialog;
        public final RadioButton checkBox;

        public DictionaryDialogListener(ActivityDictionaryDetail activity, AlertDialog dialog, RadioButton checkBox) {
            this.activity = activity;
            this.dialog = dialog;
            this.checkBox = checkBox;
        }

        @Override
        public final void onClick(View v) {
            ActivityDictionaryDetail activity = this.activity;
            final AlertDialog dialog = this.dialog;
        final RadioButton checkBox = this.checkBox;
        try {
            final int id = v.getId();
            if (id == R.id.btnCancel) {
                // Dismiss is attempted only while the activity is neither finishing nor destroyed
                // and the dialog is still showing.
                if (!activity.context.isFinishing() && !activity.context.isDestroyed() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else if (id == R.id.btnTranslate) {
                if (NetworkHelper.getInstance(activity.context).isInternetConnected(activity.context)) {
                    boolean selected = checkBox.isChecked();
                    try {
                        // This dismiss has its own catch, so a failure here still lets the
                        // translator open below.
                        if (!activity.context.isFinishing() && !activity.context.isDestroyed() && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception ignore) {
                    }
                    // Checked sends true with the entry's word; unchecked sends false with its
                    // definition.
                    if (selected) {
                        // If dictionaryEntry is null, this line throws and the outer catch drops
                        // it, so nothing opens.
                        activity.openHistoryTranslator(true, activity.dictionaryEntry.word);
                    } else {
                        activity.openHistoryTranslator(false, activity.dictionaryEntry.definition);
                    }
                } else {
                    AppUtils.showMessageRes(activity.context, R.string.connection_faild);
                }
            }
        } catch (Exception ignore) { }
    }
}
