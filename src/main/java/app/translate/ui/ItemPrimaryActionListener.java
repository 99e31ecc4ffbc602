/*
 * Copies the summary of a tapped chat message to the clipboard. The message is looked up in
 * ChatFragment.messages by the holder's current adapter position.
 */
package app.translate.ui;

import android.view.View;

import app.helpers.ClipboardHelper;

/**
 * Handles chat message action button clicks.
 */
public final class ItemPrimaryActionListener implements View.OnClickListener {

    public final ChatFragment.ChatAdapter.ChatViewHolder holder;

    public ItemPrimaryActionListener(ChatFragment.ChatAdapter.ChatViewHolder adapter) {
        this.holder = adapter;
    }

    @Override
    public final void onClick(final View v) {
        ChatFragment.ChatAdapter.ChatViewHolder h = holder;
        int position = h.getAdapterPosition();
        // getAdapterPosition returns a negative value while the row is being removed or is not yet
        // bound; messages.get with it would throw.
        if (position < 0) {
            return;
        }
        ClipboardHelper.getInstance(h.adapter.chatFragment.activity).copyText(h.adapter.chatFragment.activity, h.adapter.chatFragment.messages.get(position).summary);
    }
}
