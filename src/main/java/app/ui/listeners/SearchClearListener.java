/*
 * Clear button for the notepad search: it empties the SearchView query.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityNotepadSearch;

public final class SearchClearListener implements View.OnClickListener {
    public final ActivityNotepadSearch activity;

    public SearchClearListener(ActivityNotepadSearch activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SearchView searchView = activity.searchView;
        // Passing true also submits the empty query, so the query listener runs just as it would
        // for a typed search.
        searchView.setQuery("", true);
    }
}
