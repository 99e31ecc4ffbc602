/*
 * Typing and submitting both pass the text to the same onSearchTextChanged method, so a submit
 * triggers no separate search.
 */
package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityNotepadSearch;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * SearchView query listener for the notepad search screen; routes the
 * submitted and per-character text to {@code ActivityNotepadSearch}.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final ActivityNotepadSearch activity;

    public SearchQueryListener(ActivityNotepadSearch activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(@Nullable String newText) {
        // Throws a NullPointerException if SearchView passes null text.
        Intrinsics.checkNotNull(newText);
        activity.onSearchTextChanged(newText);
        // Returning false reports the event as not handled, so SearchView may still run its
        // default action.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(@Nullable String query) {
        Intrinsics.checkNotNull(query);
        activity.onSearchTextChanged(query);
        return false;
    }
}
