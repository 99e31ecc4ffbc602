package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityNotepadSearch;

/**
 * Forwards a click to {@code onBackPressed()} of the notepad-search screen.
 */
public final class SearchBackClickListener implements View.OnClickListener {

    /**
     * The one notepad-search screen this listener acts on. The clicked view is ignored, so the
     * listener can sit on any back control.
     */
    public final ActivityNotepadSearch activity;

    public SearchBackClickListener(ActivityNotepadSearch activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
