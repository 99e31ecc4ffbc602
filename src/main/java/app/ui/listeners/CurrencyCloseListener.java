/*
 * Closes the currency search screen, hiding the soft keyboard from its search field first when
 * that field exists.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCurrencySearchable;

public final class CurrencyCloseListener implements View.OnClickListener {
    public final ActivityCurrencySearchable activity;

    public CurrencyCloseListener(ActivityCurrencySearchable activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // With no search field the keyboard step is skipped, but finish still runs.
        if (activity.searchText != null) {
            KeyboardHelper.getInstance(activity.activity).hideKeyboard(activity.activity, activity.searchText);
        }
        activity.finish();
    }
}
