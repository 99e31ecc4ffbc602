/*
 * Handles a click on a translate-screen control. It hides the keyboard from the source text field,
 * stores the clicked view's id on the fragment, releases the media player on a background thread
 * and then calls checkAndRun.
 */
package app.translate.ui;

import android.view.View;

import app.helpers.KeyboardHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final TranslateFragment fragment;
    public ActionClickListener(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TranslateFragment fragment = this.fragment;
        KeyboardHelper.getInstance(fragment.activity).hideKeyboard(fragment.activity, fragment.fromEditText);
        fragment.clickedViewId = view.getId();
        new Thread(() -> fragment.releasePlayer()).start();
        fragment.checkAndRun();
    }
}
