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
        // The text is trimmed before it is passed on. The language is the message's own source
        // language code, held in `iconPath`, not the spinners'.
        String sourceText = h.fromText.getText().toString().trim();
        int position = h.getAdapterPosition();
        if (position < 0) {
            return;
        }
        String languageCode = h.adapter.chatFragment.messages.get(position).iconPath;
        h.adapter.chatFragment.translateText(sourceText, languageCode);
    }
}
