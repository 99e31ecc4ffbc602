/*
 * Translates a chat row's text when its button is clicked. It passes the trimmed text of the row's
 * toText view and the link of the message at that position to the chat fragment's translateText.
 */
package app.translate.ui;

import android.view.View;

public final class TranslateButtonClickListener implements View.OnClickListener {
    public final ChatFragment.ChatAdapter.ChatViewHolder holder;
    public TranslateButtonClickListener(ChatFragment.ChatAdapter.ChatViewHolder chatViewHolder) {
        this.holder = chatViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment.ChatAdapter.ChatViewHolder chatViewHolder = this.holder;
        int position = chatViewHolder.getAdapterPosition();
        // A negative position means the holder is not bound to a row, so nothing is translated.
        if (position < 0) {
            return;
        }
        chatViewHolder.adapter.chatFragment.translateText(chatViewHolder.toText.getText().toString().trim(), chatViewHolder.adapter.chatFragment.messages.get(position).link);
    }
}
