/*
 * Handles a start click on the copy screen. It hides the keyboard for the input field and stores
 * the clicked view id in lastClickedId, so the id is already set when validateAndAct runs. It then
 * runs performClickFeedback on a new thread and calls validateAndAct on the calling thread.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCopy;

public final class CopyStartListener implements View.OnClickListener {
    public final ActivityCopy activity;

    public CopyStartListener(ActivityCopy activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View src) {
        KeyboardHelper hider = KeyboardHelper.getInstance(activity.context);
        hider.hideKeyboard(activity.context, activity.inputEditText);
        activity.lastClickedId = src.getId();

        Thread locker = new Thread(() -> activity.performClickFeedback());
        locker.start();
        activity.validateAndAct();
    }
}
