/*
 * Copies the summary text of the clicked history row to the clipboard through ClipboardHelper,
 * using the host activity as context.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.ClipboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

public final class HistorySourceActionListener implements View.OnClickListener {
    public final ActivityHistory.HistoryAdapter.ItemViewHolder holder;

    public HistorySourceActionListener(
        ActivityHistory.HistoryAdapter.ItemViewHolder holder
    ) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        // Only a negative position, meaning the holder has no adapter position, is filtered;
        // otherwise the position indexes historyList directly.
        if (position < 0) {
            return;
        }
        ClipboardHelper.getInstance(holder.adapter.activity.activity)
            .copyText(holder.adapter.activity.activity, holder.adapter.activity.historyList.get(position).summary);
    }
}
