package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDocumentPicker;

/**
 * Hides the keyboard of the document search field as soon as the document grid is scrolled.
 */
public final class DocumentListListener extends RecyclerView.OnScrollListener {
    public final ActivityDocumentPicker picker;

    public DocumentListListener(ActivityDocumentPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (picker.searchEditText != null) {
            KeyboardHelper.getInstance(picker).hideKeyboard(picker, picker.searchEditText);
        }
    }
}
