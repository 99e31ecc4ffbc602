/*
 * Shares the summary text of the tapped history row through the system share sheet. The holder's
 * adapter position picks the entry in the activity's historyList. Its summary string is sent as a
 * plain-text SEND intent with an empty subject, inside a chooser titled with share_via. Nothing
 * launches when no app resolves the intent, and exceptions are swallowed.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

public final class HistoryShareTranslatedListener implements View.OnClickListener {
    public final ActivityHistory.HistoryAdapter.ItemViewHolder holder;

    public HistoryShareTranslatedListener(ActivityHistory.HistoryAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ActivityHistory activity = holder.adapter.activity;
        androidx.appcompat.app.AppCompatActivity context = activity.context;
        int position = holder.getAdapterPosition();
        // A negative position means the holder is not bound to a row right now, for example while
        // it is being removed, so there is nothing to share.
        if (position < 0) {
            return;
        }
        String sharedText = activity.historyList.get(position).summary;
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", "");
            intent.putExtra("android.intent.extra.TEXT", sharedText);
            intent.setType("text/plain");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
            }
        } catch (Exception e) {
        }
    }
}
