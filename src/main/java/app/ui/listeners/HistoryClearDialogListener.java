/*
 * Handles the cancel and OK buttons of the history screen's clear dialog. Cancel closes the
 * dialog. OK plays click feedback, closes the dialog, clears the translation database and switches
 * the screen to its empty state. Any exception ends the click with no further action.
 */
package app.ui.listeners;

import android.view.View;

import app.db.translator.TranslatorDb;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class HistoryClearDialogListener implements View.OnClickListener {

    public final ActivityHistory activity;
    public final AlertDialog dialog;

    public HistoryClearDialogListener(ActivityHistory activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ActivityHistory activity = this.activity;
        AlertDialog dialog = this.dialog;
        try {
            int id = view.getId();
            if (id == R.id.btnCancel) {
                if (!activity.activity.isFinishing() && !activity.activity.isDestroyed() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else if (id == R.id.btnOk) {
                activity.performClickFeedback();
                try {
                    // The dismiss has its own try, so an exception here still lets the clearing
                    // below run.
                    if (!activity.activity.isFinishing() && !activity.activity.isDestroyed() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e1) {
                }
                // Clear the stored history and show the empty state
                TranslatorDb historyDb = activity.historyManager;
                // With no history manager, the dialog still closes but the history and the views
                // stay unchanged.
                if (historyDb != null) {
                    historyDb.clearTranslation();
                    // A new empty list replaces the screen's copy, the message view is shown, tv
                    // is hidden and the adapter is detached so no old rows remain on screen.
                    activity.historyList = new ArrayList<>();
                    activity.findViewById(R.id.tvMessage).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.tv).setVisibility(View.GONE);
                    activity.recyclerView.setAdapter(null);
                }
            }
        } catch (Exception e1) {
        }
    }
}
