/*
 * Shares the summary text of the clicked favourites row through the system share chooser. The row
 * is found by the holder's adapter position at click time, and the text comes from the screen's
 * items list at that index.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

import androidx.appcompat.app.AppCompatActivity;

public final class FavouriteShareClickListener implements View.OnClickListener {

    public final ActivityDicFavourites.DictionaryAdapter.FavouriteHolder favouriteHolder;

    public FavouriteShareClickListener(ActivityDicFavourites.DictionaryAdapter.FavouriteHolder favouriteHolder) {
        this.favouriteHolder = favouriteHolder;
    }

    @Override
    public final void onClick(View view) {
        ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder = this.favouriteHolder;
        ActivityDicFavourites favourites = holder.adapter.activity;
        AppCompatActivity context = favourites.activity;
        int position = holder.getAdapterPosition();
        // -1 means the holder has no adapter position, so there is no row to share.
        if (position == -1) {
            return;
        }
        String text = favourites.items.get(position).summary;
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // The subject is empty, so only the text extra carries content. The chooser title
            // comes from the share_via string.
            intent.putExtra("android.intent.extra.SUBJECT", "");
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.setType("text/plain");
            // The chooser opens only when some app handles plain-text sends, and any exception
            // ends the click silently.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
            }
        } catch (Exception unused) {
        }
    }
}
