/*
 * Opens the history entry behind a tapped row through ActivityHistory.openHistoryItem.
 */
package app.ui.listeners;

import android.view.View;

import app.model.FeatureInfo;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

public final class HistoryItemClickListener3 implements View.OnClickListener {
    public final ActivityHistory.HistoryAdapter.ItemViewHolder holder;

    public HistoryItemClickListener3(ActivityHistory.HistoryAdapter.ItemViewHolder itemHolder) {
        this.holder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        ActivityHistory.HistoryAdapter.ItemViewHolder itemHolder = this.holder;
        int position = itemHolder.getAdapterPosition();
        // getAdapterPosition returns -1 when the holder is not bound to a position, and the size
        // check guards against the list having shrunk since the row was drawn; in either case the
        // tap is ignored.
        if (position != -1 && position < itemHolder.adapter.activity.historyList.size()) {
            FeatureInfo item = itemHolder.adapter.activity.historyList.get(position);
            ActivityHistory.openHistoryItem(itemHolder.adapter.activity, item);
        }
    }
}
