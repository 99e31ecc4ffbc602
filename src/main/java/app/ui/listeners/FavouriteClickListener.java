/*
 * Row click handler in the favourites list: reads the clicked holder's position and asks
 * ActivityDicFavourites.openDetail to show that entry.
 */
package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

public final class FavouriteClickListener implements View.OnClickListener {
    public final ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder;

    public FavouriteClickListener(ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at click time, not at bind time, so it reflects where the row sits
        // now.
        int pos = this.holder.getPosition();
        final ActivityDicFavourites activity = this.holder.adapter.activity;
        ActivityDicFavourites.openDetail(activity, pos);
    }
}
