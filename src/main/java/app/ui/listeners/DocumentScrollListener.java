/*
 * Scroll listener for the document picker's list that hides the soft keyboard whenever the list's
 * scroll state changes, so the search field loses the keyboard once the user starts scrolling.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDocumentPicker;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DocumentScrollListener extends RecyclerView.OnScrollListener {
    public final ActivityDocumentPicker picker;

    public DocumentScrollListener(ActivityDocumentPicker activityDocumentPicker) {
        this.picker = activityDocumentPicker;
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The search field may be null, e.g. before it is set up, and then nothing is hidden;
        // every state change, including returning to idle, triggers the hide.
        if (this.picker.searchEditText != null) {
            KeyboardHelper instance = KeyboardHelper.getInstance(this.picker.context);
            ActivityDocumentPicker activityDocumentPicker = this.picker;
            instance.hideKeyboard(activityDocumentPicker.context, activityDocumentPicker.searchEditText);
        }
    }
}
