package app.translate.ui;

import android.view.View;

/**
 * Handles speak button clicks for a message.
 */
public final class TranslateClickListener implements View.OnClickListener {

    public final ChatFragment.ChatAdapter.ChatViewHolder holder;

    public TranslateClickListener(ChatFragment.ChatAdapter.ChatViewHolder adapter) {
        this.holder = adapter;
    }

    @Override
    public final void onClick(final View v) {
        ChatFragment.ChatAdapter.ChatViewHolder h = holder;
        // The text is trimmed before it is passed on. The language comes from the message's own
        // `languageCode`, not from the spinners.
        String sourceText = h.fromText.getText().toString().trim();
        int position = h.getAdapterPosition();
        if (position < 0) {
            return;
        }
        String targetLanguage = h.adapter.chatFragment.messages.get(position).iconPath;
        h.adapter.chatFragment.translateText(sourceText, targetLanguage);
    }
}
