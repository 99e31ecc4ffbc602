/*
 * Every scroll-state change, including the return to idle, asks the notepad search screen to hide
 * the keyboard; scroll offsets are not observed.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityNotepadSearch;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Hides the soft keyboard whenever the scroll state of the
 * search-results list changes.
 */
public final class SearchScrollListener2 extends RecyclerView.OnScrollListener {

    public final ActivityNotepadSearch activity;

    public SearchScrollListener2(ActivityNotepadSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        // Throws if the framework passes a null RecyclerView.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        activity.hideKeyboard();
    }
}
