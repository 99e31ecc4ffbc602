/*
 * Closes ActivitySearchable on click, first hiding the keyboard for the search field when that
 * field exists.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySearchable;

public final class SearchableCloseListener implements View.OnClickListener
{
    public final ActivitySearchable activity;

    public SearchableCloseListener(ActivitySearchable activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ActivitySearchable activity = this.activity;
        // The null check lets closing work even when the search field was never set.
        if (activity.searchEditText != null) {
            KeyboardHelper.getInstance(activity.context).hideKeyboard(activity.context, activity.searchEditText);
        }
        activity.finish();
    }
}
