package app.ui.listeners;

import android.view.View;

import app.model.FeatureInfo;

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
        // Speaks the translated text (summary) in the target language (link), as the native
        // speaker does with category. The entry is looked up at click time.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        FeatureInfo entry = holder.adapter.activity.historyList.get(position);
        holder.adapter.activity.releasePlayer();
        holder.adapter.activity.speakText(entry.summary, entry.link);
    }
}
