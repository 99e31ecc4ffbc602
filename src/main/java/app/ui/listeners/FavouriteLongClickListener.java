/*
 * Long-press handler for a favourites row that opens ActivityDicFavourites.showClearDialog for the
 * entry, provided the holder's position points at an existing item in the activity's list.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FeatureInfo;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

import java.util.ArrayList;

public final class FavouriteLongClickListener implements View.OnLongClickListener {
    public final ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder;

    public FavouriteLongClickListener(ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        int pos = this.holder.getPosition();
        // NO_POSITION (-1) comes back for a row that is no longer bound, e.g. while it is being
        // removed; such presses do nothing.
        if (pos != RecyclerView.NO_POSITION) {
            final ArrayList<FeatureInfo> array = this.holder.adapter.activity.items;
            // Rejects a null or empty list and any index past the end; e.g. with 3 items, position
            // 3 is refused.
            final boolean validPosition = (array != null && array.size() > 0 && pos < this.holder.adapter.activity.items.size());
            if (validPosition) {
                final ActivityDicFavourites activity = this.holder.adapter.activity;
                ActivityDicFavourites.showClearDialog(activity, pos);
            }
        }
        // Always returns true, which consumes the long press so no plain click follows, even when
        // no dialog was shown.
        return true;
    }
}
