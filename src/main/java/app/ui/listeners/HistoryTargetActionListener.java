package app.ui.listeners;

import android.view.View;

import app.helpers.ClipboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

public final class HistoryTargetActionListener implements View.OnClickListener {
    public final ActivityHistory.HistoryAdapter.ItemViewHolder holder;

    public HistoryTargetActionListener(
        ActivityHistory.HistoryAdapter.ItemViewHolder holder
    ) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Copies the category field, where the source listener copies summary. The entry is looked
        // up at click time.
        ClipboardHelper.getInstance(holder.adapter.activity.activity)
            .copyText(holder.adapter.activity.activity, holder.adapter.activity.historyList.get(holder.getAdapterPosition()).category);
    }
}
