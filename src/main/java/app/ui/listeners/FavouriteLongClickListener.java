package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FeatureInfo;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

import java.util.ArrayList;

public final class FavouriteLongClickListener implements View.OnLongClickListener {
    public final ActivityDicFavourites.FavouritesAdapter.FavouriteHolder holder;

    public FavouriteLongClickListener(ActivityDicFavourites.FavouritesAdapter.FavouriteHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        int pos = this.holder.getPosition();
        if (pos != RecyclerView.NO_POSITION) {
            final ArrayList<FeatureInfo> array = this.holder.adapter.activity.favourites;
            final boolean validPosition = (array != null && array.size() > 0 && pos < this.holder.adapter.activity.favourites.size());
            if (validPosition) {
                final ActivityDicFavourites activity = this.holder.adapter.activity;
                ActivityDicFavourites.removeFavourite(activity, pos);
            }
        }
        return true;
    }
}
