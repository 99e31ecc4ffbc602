/*
 * Handles a confirm-clear dialog on the translator main screen. Cancel only closes the dialog. OK
 * closes it and then clears stored translations through the activity's database, if the database
 * is set.
 */
package app.ui.listeners;

import android.view.View;

import app.db.translator.TranslatorDb;
import androidx.appcompat.app.AlertDialog;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

    public final class TranslatorDialogClickListener implements View.OnClickListener {

        public final ActivityTranslatorMain activity;
        public final AlertDialog dialog;

        public TranslatorDialogClickListener(ActivityTranslatorMain activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            ActivityTranslatorMain activity = this.activity;
            final AlertDialog dialog = this.dialog;
        try {
            final int id = v.getId();
            if (id == R.id.btnCancel) {
                // Dismiss is attempted only while the activity is neither finishing nor destroyed
                // and the dialog is still showing.
                if (!activity.context.isFinishing() && !activity.context.isDestroyed() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else if (id == R.id.btnOk) {
                try {
                    // This dismiss has its own catch, so a failure here still lets the clear below
                    // run.
                    if (!activity.context.isFinishing() && !activity.context.isDestroyed() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception ignore) {
                }
                TranslatorDb db = activity.translatorDb;
                // With a null database nothing is cleared, and because the dialog is already
                // closed, the user sees no error.
                if (db != null) {
                    db.clearTranslation();
                }
            }
        } catch (Exception ignore) {
        }
    }
}
