/*
 * Colours the positive button of the given dialog with the main screen's accent colour when the
 * dialog is shown.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;
import androidx.appcompat.app.AlertDialog;

    public final class MainDialogShowListener implements DialogInterface.OnShowListener {
        public final ActivityMain activity;
        public final AlertDialog dialog;

        public MainDialogShowListener(ActivityMain activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public final void onShow(DialogInterface it) {
            // AlertDialog buttons exist only once the dialog is shown, so the tint is set here and
            // the colour is read at show time.
            this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.activity.accentColor);
        }
    }
