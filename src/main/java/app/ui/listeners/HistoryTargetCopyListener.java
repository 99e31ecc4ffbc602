/*
 * Looks up the clicked row when the click happens, using the holder's current adapter position,
 * then copies that entry's summary from the history activity's list through the clipboard helper.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.ClipboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

/**
 * Copies the clicked history row's translated text (summary) to the clipboard.
 */
public final class HistoryTargetCopyListener implements View.OnClickListener {
    public final ActivityHistory.HistoryAdapter.ItemViewHolder holder;

    public HistoryTargetCopyListener(ActivityHistory.HistoryAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A holder that is no longer bound to a row reports a negative position (RecyclerView's
        // NO_POSITION, -1), so the click is ignored instead of reading index -1.
        if (position < 0) {
            return;
        }
        ClipboardHelper.getInstance(holder.adapter.activity.activity)
            .copyText(holder.adapter.activity.activity, holder.adapter.activity.historyList.get(position).summary);
    }
}
