/*
 * Handles a long press on a favourites row. It asks the screen to show its clear dialog for the
 * pressed position, but only when the row is bound and the items list is non-null, non-empty and
 * longer than that position.
 */
package app.ui.listeners;

import android.view.View;

import app.model.FeatureInfo;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

import java.util.ArrayList;

public final class FavouriteLongClickListener2 implements View.OnLongClickListener {
	
	public final ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder;
	
	public FavouriteLongClickListener2(ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final boolean onLongClick(View view) {
		ActivityDicFavourites.DictionaryAdapter.FavouriteHolder itemLongClickListeners = holder;
		int position = itemLongClickListeners.getAdapterPosition();
		if (position != -1) {
			ArrayList<FeatureInfo> arrayList = itemLongClickListeners.adapter.activity.items;
			if (arrayList != null && arrayList.size() > 0 && position < itemLongClickListeners.adapter.activity.items.size()) {
				ActivityDicFavourites.showClearDialog(itemLongClickListeners.adapter.activity, position);
			}
		}
		// Returning true consumes the long press even when no dialog was shown, so no ordinary
		// click follows it.
		return true;
	}
}
