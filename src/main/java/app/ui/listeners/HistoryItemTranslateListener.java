/*
 * Reads the tapped row's FeatureInfo from ActivityHistory's historyList and passes its subtitle
 * and iconPath to the activity's speakText.
 */
package app.ui.listeners;

import android.view.View;

import app.model.FeatureInfo;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

public final class HistoryItemTranslateListener implements View.OnClickListener {

    public final ActivityHistory.HistoryAdapter.ItemViewHolder holder;

    public HistoryItemTranslateListener(ActivityHistory.HistoryAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        ActivityHistory.HistoryAdapter.ItemViewHolder holder = this.holder;

        int position = holder.getAdapterPosition();

        // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to a row. The
        // size check covers a list that shrank before the tap was handled.
        if (position != -1) {
            if (position < holder.adapter.activity.historyList.size()) {
                FeatureInfo info = holder.adapter.activity.historyList.get(position);

                holder.adapter.activity.speakText(info.subtitle,info.iconPath);
            }
        }
    }
}
