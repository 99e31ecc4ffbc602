/*
 * Routes clicks on the country screen by view id. The subscribe icon passes the activity to
 * AppUtils.checkSubscriptionAndOpen. The details, currency and travel bars select view-pager pages
 * 0, 1 and 2, in that order.
 */
package app.ui.listeners;

import android.view.View;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCountryMain;

public final class CountryMainClickListener implements View.OnClickListener {
    public final ActivityCountryMain activity;

    public CountryMainClickListener(ActivityCountryMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityCountryMain activity = this.activity;
        // Any exception from these calls is caught and dropped, and the click then has no effect.
        try {
            int id = v.getId();
            if (id == R.id.ivSubscribe) {
                AppUtils.checkSubscriptionAndOpen(activity.activity);
            } else if (id == R.id.detailBar) {
                activity.viewPager.setCurrentItem(0);
            } else if (id == R.id.currencyBar) {
                activity.viewPager.setCurrentItem(1);
            } else if (id == R.id.travelBar) {
                activity.viewPager.setCurrentItem(2);
            }
        } catch (Exception e) {
        }
    }
}
