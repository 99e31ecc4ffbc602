package app.ui.listeners;

import android.view.View;

import app.helpers.ClipboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

public final class HistoryTargetActionListener implements View.OnClickListener {
    public final ActivityHistory.HistoryAdapter.HistoryItemHolder holder;

    public HistoryTargetActionListener(
        ActivityHistory.HistoryAdapter.HistoryItemHolder holder
    ) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Copies the category field, where the source listener copies summary. The entry is looked
        // up at click time.
        ClipboardHelper.getInstance(holder.adapter.history.activity)
            .copyText(holder.adapter.history.activity, holder.adapter.history.historyItems.get(holder.g()).category);
    }
}
