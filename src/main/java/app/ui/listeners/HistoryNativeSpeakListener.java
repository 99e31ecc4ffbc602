/*
 * At click time the row's adapter position selects an entry of historyList. releasePlayer runs
 * before speakText receives the entry's category text and link language.
 */
package app.ui.listeners;

import android.view.View;

import app.model.FeatureInfo;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

/**
 * Speaks the clicked history row's text in the target alphabet (category) in the target language (link).
 */
public final class HistoryNativeSpeakListener implements View.OnClickListener {
    public final ActivityHistory.HistoryAdapter.ItemViewHolder holder;

    public HistoryNativeSpeakListener(ActivityHistory.HistoryAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ActivityHistory activity = holder.adapter.activity;
        int position = holder.getAdapterPosition();
        // Negative while the holder is unbound, for example during a removal; the click is
        // dropped.
        if (position < 0) {
            return;
        }
        FeatureInfo entry = activity.historyList.get(position);
        activity.releasePlayer();
        activity.speakText(entry.category, entry.link);
    }
}
