package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

/**
 * Removes the tapped favourite, using the row position at click time.
 */
public final class FavouriteRemoveClickListener implements View.OnClickListener {

    public final ActivityDicFavourites.FavouritesAdapter.FavouriteHolder holder;

    public FavouriteRemoveClickListener(ActivityDicFavourites.FavouritesAdapter.FavouriteHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ActivityDicFavourites.FavouritesAdapter.FavouriteHolder holder = this.holder;
        ActivityDicFavourites.removeFavourite(holder.adapter.activity, holder.getAdapterPosition());
    }
}
