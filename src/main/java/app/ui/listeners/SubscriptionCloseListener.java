/*
 * Click handler that closes the subscription screen by finishing its activity, whichever view it
 * is attached to.
 */
package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySubscription;

public final class SubscriptionCloseListener implements View.OnClickListener {
    public final ActivitySubscription activity;

    public SubscriptionCloseListener(ActivitySubscription activitySubscription) {
        this.activity = activitySubscription;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
