package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

public final class HistoryItemClickListener2 implements View.OnClickListener {

    public final ActivityHistory.HistoryAdapter.ItemViewHolder holder;

    public HistoryItemClickListener2(ActivityHistory.HistoryAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        ActivityHistory.HistoryAdapter.ItemViewHolder holder = this.holder;
        // The position comes from g() at the moment of the tap. It indexes historyList directly,
        // after a range check.
        int position = (holder).getAdapterPosition();
        if (position < 0 || position >= holder.adapter.activity.historyList.size()) {
            return;
        }
        ActivityHistory.openHistoryItem(holder.adapter.activity, holder.adapter.activity.historyList.get(position));
    }
}
