/*
 * Hides the keyboard for the source text field, stores the clicked view's id in clickedViewId,
 * runs click feedback on a new thread and then calls validateAndRun.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicHistoryTranslator;

public final class DicHistoryClickListener implements View.OnClickListener
{
    public final ActivityDicHistoryTranslator activity;

    public DicHistoryClickListener(ActivityDicHistoryTranslator activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityDicHistoryTranslator activity = this.activity;
        KeyboardHelper.getInstance(activity.context).hideKeyboard(activity.context, activity.fromEditText);
        // The id is stored before validateAndRun, so it is already set when that method runs; the
        // feedback thread does not delay this call.
        activity.clickedViewId = view.getId();
        new Thread(() -> activity.performClickFeedback()).start();
        activity.validateAndRun();
    }
}
