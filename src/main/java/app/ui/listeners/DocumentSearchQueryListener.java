/*
 * Both callbacks fetch the adapter anew through ActivityDocumentPicker.getDocumentAdapter, so a
 * replaced adapter is used and a null one just skips filtering. Filter.filter works
 * asynchronously, so the grid updates after the call returns.
 */
package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

import app.adapter.DocumentAdapter;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDocumentPicker;

/**
 * Filters the document grid by name on every change of the search text and on submit.
 */
public final class DocumentSearchQueryListener implements SearchView.OnQueryTextListener {
    public final ActivityDocumentPicker picker;

    public DocumentSearchQueryListener(ActivityDocumentPicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        DocumentAdapter adapter = ActivityDocumentPicker.getDocumentAdapter(picker);
        if (adapter != null) {
            adapter.getFilter().filter(query);
        }
        // Returning false lets the SearchView run its default action as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        DocumentAdapter adapter = ActivityDocumentPicker.getDocumentAdapter(picker);
        if (adapter != null) {
            adapter.getFilter().filter(newText);
        }
        return false;
    }
}
