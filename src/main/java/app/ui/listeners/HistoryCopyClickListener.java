/*
 * Copies the subtitle of a clicked history row to the clipboard, looking the entry up in the
 * activity's historyList by the holder's current adapter position.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.ClipboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

public final class HistoryCopyClickListener implements View.OnClickListener
{
    public final ActivityHistory.HistoryAdapter.ItemViewHolder viewHolder;

    @Override
    public final void onClick(View it) {
        ActivityHistory.HistoryAdapter.ItemViewHolder holder = this.viewHolder;
        int position = holder.getAdapterPosition();
        // A negative position, such as RecyclerView's -1 for a row that is no longer bound, means
        // there is no item, so nothing is copied.
        if (position < 0) {
            return;
        }
        ClipboardHelper.getInstance(holder.adapter.activity.context).copyText(holder.adapter.activity.context, holder.adapter.activity.historyList.get(position).subtitle);
    }

    public HistoryCopyClickListener(ActivityHistory.HistoryAdapter.ItemViewHolder viewHolder) {
        super();
        this.viewHolder = viewHolder;
    }
}
