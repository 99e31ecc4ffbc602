/*
 * Opens the history entry behind a clicked row by passing the activity and the entry at the
 * holder's current adapter position to ActivityHistory.openHistoryItem.
 */
package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

public final class HistoryItemClickListener implements View.OnClickListener
{
    public final ActivityHistory.HistoryAdapter.ItemViewHolder viewHolder;

    @Override
    public final void onClick(View it) {
        ActivityHistory.HistoryAdapter.ItemViewHolder holder = this.viewHolder;
        int position = holder.getAdapterPosition();
        // A negative position means the row is no longer bound to an item, so the click is
        // ignored.
        if (position < 0) {
            return;
        }
        ActivityHistory.openHistoryItem(holder.adapter.activity, holder.adapter.activity.historyList.get(position));
    }

    public HistoryItemClickListener(ActivityHistory.HistoryAdapter.ItemViewHolder viewHolder) {
        super();
        this.viewHolder = viewHolder;
    }
}
