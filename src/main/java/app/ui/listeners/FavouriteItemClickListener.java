/*
 * Speaks a favourites row when it is clicked, passing the item's summary and iconPath to the
 * activity's speakText.
 */
package app.ui.listeners;

import android.view.View;

import app.model.FeatureInfo;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

    public final class FavouriteItemClickListener implements View.OnClickListener {
        public final ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder;

        public FavouriteItemClickListener(ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder) {
            this.holder = holder;
        }

        @Override
        public final void onClick(View v){
            final ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder = this.holder;
            final int adapterPosition = holder.getAdapterPosition();
            // getAdapterPosition gives -1 while the holder has no valid position, and the size
            // check catches a list that has shrunk: with 3 items, position 3 returns.
            if (adapterPosition == -1 || adapterPosition >= holder.adapter.activity.items.size()) {
                return;
            }
            final FeatureInfo item = holder.adapter.activity.items.get(adapterPosition);
            holder.adapter.activity.speakText(item.summary, item.iconPath);
        }
    }
