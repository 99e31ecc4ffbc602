/*
 * Shares the subtitle of a clicked favourites row as plain text with an empty subject, through the
 * system share chooser.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

    public final class ShareFavouriteListener implements View.OnClickListener {

        public final ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder;

        public ShareFavouriteListener(ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder) {
            this.holder = holder;
        }


        @Override
        public final void onClick(View v) {
            final ActivityDicFavourites.DictionaryAdapter adapter = holder.adapter;
            final ActivityDicFavourites activity = adapter.activity;
            androidx.appcompat.app.AppCompatActivity context = activity.context;
            String subject = "";
            int position = holder.getAdapterPosition();
            // A negative position (-1) means the holder is no longer bound, so nothing is shared.
            if (position < 0) {
                return;
            }
            String text = activity.items.get(position).subtitle;
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setType("text/plain");
                // resolveActivity returns null when no installed app handles ACTION_SEND for
                // text/plain; the chooser is then not started and the user sees nothing.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    // The chooser title comes from the share_via string resource.
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
                }
            } catch (Exception ignored) {
            }
        }
    }
