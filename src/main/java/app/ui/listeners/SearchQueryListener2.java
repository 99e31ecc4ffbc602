/*
 * Filters the document picker's list as the search query changes or is submitted. Both callbacks
 * do the same work. Each clears any selected row, asks the adapter to redraw that row, and then
 * runs a new DocumentFilter over the adapter with the query.
 */
package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

import app.adapter.DocumentAdapter;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDocumentPicker;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class SearchQueryListener2 implements SearchView.OnQueryTextListener {
	
	public final ActivityDocumentPicker activity;
	
	public SearchQueryListener2(ActivityDocumentPicker activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onQueryTextChange(@Nullable String s) {
		DocumentAdapter documentAdapter = ActivityDocumentPicker.getDocumentAdapter(activity);
		int itemPosition = documentAdapter.getSelectedPosition();
		boolean hasSelection = itemPosition != -1;
		// The old position is passed to notifyItemChanged before it is reset to -1, because
		// afterwards it would be lost.
		if (hasSelection) {
			documentAdapter.notifyItemChanged(itemPosition);
			documentAdapter.setSelectedPosition(-1);
		}
		DocumentAdapter adapter = ActivityDocumentPicker.getDocumentAdapter(activity);
		Objects.requireNonNull(adapter);
		// Filter.filter runs its work asynchronously and publishes the results later, so the list
		// updates after this method returns.
		adapter.new DocumentFilter().filter(s);
		// Returning false lets the SearchView carry out its own default action as well.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(@Nullable String s) {
		DocumentAdapter documentAdapter = ActivityDocumentPicker.getDocumentAdapter(activity);
		int itemPosition = documentAdapter.getSelectedPosition();
		boolean hasSelection = itemPosition != -1;
		if (hasSelection) {
			documentAdapter.notifyItemChanged(itemPosition);
			documentAdapter.setSelectedPosition(-1);
		}
		DocumentAdapter adapter = ActivityDocumentPicker.getDocumentAdapter(activity);
		Objects.requireNonNull(adapter);
		adapter.new DocumentFilter().filter(s);
		// Returns false, as in onQueryTextChange, so the SearchView's default submit handling
		// still runs.
		return false;
	}
}
