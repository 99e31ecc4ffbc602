/*
 * Copies the subtitle of the tapped chat message to the clipboard, where ItemPrimaryActionListener
 * copies the summary. The message is resolved from the holder's current adapter position.
 */
package app.translate.ui;

import android.view.View;

import app.helpers.ClipboardHelper;

/**
 * Handles chat message secondary action button clicks.
 */
public final class ItemSecondaryActionListener implements View.OnClickListener {

    public final ChatFragment.ChatAdapter.ChatViewHolder holder;

    public ItemSecondaryActionListener(ChatFragment.ChatAdapter.ChatViewHolder adapter) {
        this.holder = adapter;
    }

    @Override
    public final void onClick(final View v) {
        ChatFragment.ChatAdapter.ChatViewHolder h = holder;
        int position = h.getAdapterPosition();
        // A negative position means the row has no bound item; returning avoids an out-of-range
        // get on messages.
        if (position < 0) {
            return;
        }
        ClipboardHelper.getInstance(h.adapter.chatFragment.activity).copyText(h.adapter.chatFragment.activity, h.adapter.chatFragment.messages.get(position).subtitle);
    }
}
