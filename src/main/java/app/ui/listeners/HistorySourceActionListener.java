package app.ui.listeners;

import android.view.View;

import app.helpers.ClipboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

public final class HistorySourceActionListener implements View.OnClickListener {
    public final ActivityHistory.HistoryAdapter.HistoryItemHolder holder;

    public HistorySourceActionListener(
        ActivityHistory.HistoryAdapter.HistoryItemHolder holder
    ) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The entry is looked up when clicked, and its summary field is copied to the clipboard.
        ClipboardHelper.getInstance(holder.adapter.history.activity)
            .copyText(holder.adapter.history.activity, holder.adapter.history.historyItems.get(holder.g()).summary);
    }
}
