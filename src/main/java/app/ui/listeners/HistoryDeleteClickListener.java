/*
 * Drives the delete-confirmation dialog for one history entry. Cancel closes the dialog. OK
 * removes the entry at the stored position from storage, by its order value, and from historyList,
 * then closes the dialog and refreshes the adapter. Exceptions are caught and end the click.
 */
package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

import java.util.Objects;

import androidx.appcompat.app.AlertDialog;

public final class HistoryDeleteClickListener implements View.OnClickListener
{
    public final ActivityHistory activity;
    /**
     * The index is fixed when the dialog is built and used as-is on OK; an out-of-range index
     * throws, and the outer catch ends the click before the dialog is dismissed.
     */
    public final int position;
    public final AlertDialog dialog;

    public HistoryDeleteClickListener(ActivityHistory activity, AlertDialog dialog, int position) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ActivityHistory a = this.activity;
        AlertDialog dialog = this.dialog;
        int position = this.position;
        Objects.requireNonNull(a);
        try {
            switch (view.getId()) {
                default: {
                    break;
                }
                case R.id.btnCancel: {
                    if (!a.context.isFinishing() && !a.context.isDestroyed()
                            && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
                }
                case R.id.btnOk: {
                    a.performClickFeedback();
                    if (a.historyList != null) {
                        if (a.historyManager != null) {
                            // Storage is keyed by the entry's order, not the list index, and the
                            // lookup has to run before remove, while the entry is still at that
                            // position.
                            a.historyManager.deleteTranslationResult(a.historyList.get(position).order);
                        }
                        a.historyList.remove(position);
                    }
                    try {
                        if (!a.context.isFinishing() && !a.context.isDestroyed()
                                && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    // Every row is redrawn, since the removed index is not reported on its own.
                    a.adapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
        }
    }
}
