/*
 * A click on a history row speaks that row's entry: its summary text, in the language given by its
 * link field, through speakText.
 */
package app.ui.listeners;

import android.view.View;

import app.model.FeatureInfo;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

public final class HistoryItemClickListener4 implements View.OnClickListener {
    public final ActivityHistory.HistoryAdapter.ItemViewHolder holder;

    public HistoryItemClickListener4(ActivityHistory.HistoryAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int adapterPosition = holder.getAdapterPosition();
        // Skips NO_POSITION and positions past the list end, such as a click arriving after the
        // row was removed.
        if (adapterPosition != -1 && adapterPosition < holder.adapter.activity.historyList.size()) {
            FeatureInfo feature = holder.adapter.activity.historyList.get(adapterPosition);
            holder.adapter.activity.speakText(feature.summary, feature.link);
        }
    }
}
