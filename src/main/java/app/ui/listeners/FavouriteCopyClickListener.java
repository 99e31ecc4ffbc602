/*
 * Copy button handler for a favourites row: takes the subtitle of the item at the holder's current
 * position in the activity's items list and hands it to ClipboardHelper.copyText.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.ClipboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

public final class FavouriteCopyClickListener implements View.OnClickListener {
    public final ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder;

    public FavouriteCopyClickListener(ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ClipboardHelper instance = ClipboardHelper.getInstance(this.holder.adapter.activity.context);
        ActivityDicFavourites activity = this.holder.adapter.activity;
        // The position is looked up on each click, so the copied text matches the item the row
        // currently shows.
        instance.copyText(activity.context, activity.items.get(this.holder.getPosition()).subtitle);
    }
}
