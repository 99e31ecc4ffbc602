/*
 * Shares the summary of the tapped chat message through the system chooser as plain text with an
 * empty subject.
 */
package app.translate.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Handles share button clicks for chat messages.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final ChatFragment.ChatAdapter.ChatViewHolder holder;

    public ShareClickListener(ChatFragment.ChatAdapter.ChatViewHolder adapter) {
        this.holder = adapter;
    }

    @Override
    public final void onClick(final View v) {
        ChatFragment.ChatAdapter.ChatViewHolder h = holder;
        AppCompatActivity ctx = h.adapter.chatFragment.activity;
        int position = h.getAdapterPosition();
        // A negative position means the row has no bound item, and messages.get would throw.
        if (position < 0) {
            return;
        }
        String text = h.adapter.chatFragment.messages.get(position).summary;
        String subject = "";
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            // Skips the chooser when no app handles ACTION_SEND for text/plain, so startActivity
            // is never called with nothing to receive it.
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                // The chooser is titled with the share_via string and lets the user pick the
                // receiving app.
                ctx.startActivity(Intent.createChooser(intent, ctx.getString(R.string.share_via)));
            }
        } catch (Exception e) {
            // ignore share errors
        }
    }
}
