/*
 * Tells the two buttons apart by view id. Before any dismiss, it checks that the hosting activity
 * is neither finishing nor destroyed and that the dialog still shows, since dismissing over a gone
 * window can throw. On OK the dismiss sits in its own try, so a failed dismiss still lets the
 * clearing go on. The outer catch drops any other failure silently.
 */
package app.ui.listeners;

import android.view.View;

import app.db.translator.TranslatorDb;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * Handles the clear-favourites dialog: Cancel closes it, and OK deletes every saved dictionary
 * entry and shows the empty state.
 */
public final class ClearFavouritesDialogListener implements View.OnClickListener {

    public final ActivityDicFavourites activity;
    public final AlertDialog dialog;

    public ClearFavouritesDialogListener(ActivityDicFavourites activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ActivityDicFavourites activity = this.activity;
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
                    if (!activity.activity.isFinishing() && !activity.activity.isDestroyed() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e1) {
                }
                // With no dictionary handle, nothing is cleared and the screen stays as it was.
                TranslatorDb db = activity.dictionary;
                if (db != null) {
                    db.clearDictionary();
                    // The caller is told on back that the list changed and is now empty.
                    activity.dataChanged = true;
                    // The empty list matches the cleared table. The message view is shown, the tv
                    // view is hidden, and a null adapter empties the visible rows.
                    activity.items = new ArrayList<>();
                    activity.findViewById(R.id.tvMessage).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.tv).setVisibility(View.GONE);
                    activity.recyclerView.setAdapter(null);
                }
            }
        } catch (Exception e1) {
        }
    }
}
