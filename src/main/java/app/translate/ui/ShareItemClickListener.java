/*
 * Shares the text of one chat message through the system chooser when its control is clicked. The
 * row's adapter position selects the message in the chat fragment's list, and that message's
 * subtitle is sent as plain text.
 */
package app.translate.ui;

import android.content.Intent;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import androidx.appcompat.app.AppCompatActivity;

public final class ShareItemClickListener implements View.OnClickListener {
    public final ChatFragment.ChatAdapter.ChatViewHolder holder;
    public ShareItemClickListener(ChatFragment.ChatAdapter.ChatViewHolder chatViewHolder) {
        this.holder = chatViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment.ChatAdapter.ChatViewHolder chatViewHolder = this.holder;
        ChatFragment fragment = chatViewHolder.adapter.chatFragment;
        AppCompatActivity activity = fragment.activity;
        int position = chatViewHolder.getAdapterPosition();
        // A negative position means the holder is not bound to a row at the moment, for example
        // during removal. The click is dropped so the list is never indexed with -1.
        if (position < 0) {
            return;
        }
        String messageText = fragment.messages.get(position).subtitle;
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", "");
            intent.putExtra("android.intent.extra.TEXT", messageText);
            intent.setType("text/plain");
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
            }
        } catch (Exception unused) {
        }
    }
}
