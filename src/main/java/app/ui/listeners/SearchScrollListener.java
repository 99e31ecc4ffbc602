/*
 * Hides the soft keyboard whenever the results list changes scroll state.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityNotepadSearch;

import org.jetbrains.annotations.NotNull;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final ActivityNotepadSearch activity;

    public SearchScrollListener(ActivityNotepadSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int i) {
        ActivityNotepadSearch activityNotepadSearch = this.activity;
        int flags = ActivityNotepadSearch.NO_FLAGS;
        // The new state in i is not checked, so the keyboard is hidden on dragging, settling and
        // idle alike.
        activityNotepadSearch.hideKeyboard();
    }
}
