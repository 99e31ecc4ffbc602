/*
 * Handles a click on a main-screen dialog. It first dismisses the dialog if the activity is
 * neither finishing nor destroyed. Then, by the saved copy-magic selection, it either runs the
 * screen translator enable flow or starts the copy service.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

import app.helpers.TranslatePreferences;

import org.jetbrains.annotations.NotNull;

    public final class MainExitDialogClickListener implements DialogInterface.OnClickListener {
        public final ActivityMain activity;

        public MainExitDialogClickListener(ActivityMain activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(@NotNull DialogInterface dialog, int which) {
        // A failure while dismissing is swallowed, so the preference branch below still runs.
        try {
            Activity context = this.activity.context;
            if (!context.isFinishing()) {
                context = this.activity.context;
                if (!context.isDestroyed()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
        TranslatePreferences translatePref = this.activity.translatePref;
        // True hands the activity's context to handleScreenTranslatorEnable; false calls
        // startCopyService with no arguments.
        if (translatePref.isCopyMagicSelection()) {
            ActivityMain activity = this.activity;
            androidx.appcompat.app.AppCompatActivity context = activity.context;
            int index = ActivityMain.DEFAULT_INDEX;
            activity.handleScreenTranslatorEnable(context);
        } else {
            ActivityMain activity = this.activity;
            int index = ActivityMain.DEFAULT_INDEX;
            activity.startCopyService();
        }
    }
}
