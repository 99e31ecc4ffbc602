/*
 * Handles the copy button of a favourites row. It reads the row's current adapter position and
 * copies that favourite's summary to the clipboard through the clipboard helper.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.ClipboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

public final class FavouriteCopyClickListener2 implements View.OnClickListener {
	
	public final ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder;
	
	public FavouriteCopyClickListener2(ActivityDicFavourites.DictionaryAdapter.FavouriteHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		ActivityDicFavourites.DictionaryAdapter.FavouriteHolder itemHolder = holder;
		ClipboardHelper clipboardHelper = ClipboardHelper.getInstance(itemHolder.adapter.activity.activity);
		ActivityDicFavourites activity = itemHolder.adapter.activity;
		int position = itemHolder.getAdapterPosition();
		// getAdapterPosition returns -1 (NO_POSITION) while the row is unbound or being removed,
		// so there is no item to copy then.
		if (position < 0) {
			return;
		}
		clipboardHelper.copyText(activity.activity, activity.items.get(position).summary);
	}
}
