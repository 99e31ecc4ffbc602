/*
 * Handles a tap on a favourites row by speaking the row's subtitle, with the row's iconPath passed
 * as the second argument to the screen's speakText.
 */
package app.ui.listeners;

import android.view.View;

import app.model.FeatureInfo;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

public final class FavouriteItemClickListener2 implements View.OnClickListener {
	
	public final ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder;
	
	public FavouriteItemClickListener2(ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view) {
		ActivityDicFavourites.DictionaryAdapter.FavouriteHolder itemHolder = holder;
		int position = itemHolder.getAdapterPosition();
		// The position is checked against both -1 and the list size because the list can change
		// between binding the row and the tap.
		if (position != -1 && position < itemHolder.adapter.activity.items.size()) {
			FeatureInfo item = itemHolder.adapter.activity.items.get(position);
			itemHolder.adapter.activity.speakText(item.subtitle, item.iconPath);
		}
	}
}
