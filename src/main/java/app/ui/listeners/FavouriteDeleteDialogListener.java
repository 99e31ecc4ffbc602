/*
 * Handles a delete-confirmation dialog for one favourites row. Cancel closes the dialog. OK plays
 * click feedback, marks the data as changed, deletes the row's stored record and removes it from
 * the list. It then closes the dialog and refreshes the adapter. The position is fixed when the
 * listener is built, so it must still point at the same row when OK is clicked.
 */
package app.ui.listeners;

import android.view.View;

import app.db.translator.TranslatorDb;
import androidx.appcompat.app.AlertDialog;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

    public final class FavouriteDeleteDialogListener implements View.OnClickListener {
        public final ActivityDicFavourites activity;
        public final AlertDialog dialog;
        public final int position;

        public FavouriteDeleteDialogListener(ActivityDicFavourites activity, AlertDialog dialog, int position) {
            this.activity = activity;
            this.dialog = dialog;
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
            ActivityDicFavourites activity = this.activity;
            final AlertDialog dialog = this.dialog;
            final int pos = this.position;
        try {
            final int id = v.getId();
            if (id == R.id.btnCancel) {
                if (!activity.context.isFinishing() && !activity.context.isDestroyed() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else if (id == R.id.btnOk) {
                activity.performClickFeedback();
                if (activity.items != null) {
                    activity.dataChanged = true;
                    TranslatorDb db = activity.dictionary;
                    if (db != null) {
                        // The stored record is found by the item's order field, not by its list
                        // position, and it is read before the remove below shifts later items down
                        // by one.
                        db.deleteDictionaryResult(activity.items.get(pos).order);
                    }
                    activity.items.remove(pos);
                }
                try {
                    if (!activity.context.isFinishing() && !activity.context.isDestroyed() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception ignore) {
                }
                // notifyDataSetChanged redraws the whole list, since only the position of the
                // removed row is known here.
                activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception ignore) {
        }
    }
}
