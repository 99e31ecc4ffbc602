/*
 * Any click it receives finishes the privacy screen; the clicked view is not inspected.
 */
package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityPrivacy;

public final class PrivacyCloseListener implements View.OnClickListener {
    public final ActivityPrivacy activity;

    public PrivacyCloseListener(ActivityPrivacy activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
