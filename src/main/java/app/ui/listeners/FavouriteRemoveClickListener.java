/*
 * Turns a click on a favourites row's remove control into the favourites screen's clear dialog for
 * that row. It passes the holder's adapter position as read at click time, not one captured when
 * the row was bound.
 */
package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

public final class FavouriteRemoveClickListener implements View.OnClickListener {

    public final ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder;

    public FavouriteRemoveClickListener(ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder = this.holder;
        ActivityDicFavourites.showClearDialog(holder.adapter.activity, holder.getAdapterPosition());
    }
}
