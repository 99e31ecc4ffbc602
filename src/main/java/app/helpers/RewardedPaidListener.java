/*
 * Shared paid-event listener attached to each loaded rewarded ad. It increments
 * RewardedAdManager.paidCount and logs a generic event every time. On every fifth event it also
 * logs a numbered one, e.g. "REWARDED_5_PAID"; the AdValue is ignored.
 */
package app.helpers;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;

public final class RewardedPaidListener implements OnPaidEventListener {

    public static final RewardedPaidListener instance;

    @Override
    public final void onPaidEvent(AdValue it) {
        RewardedAdManager.paidCount++;
        if (RewardedAdManager.paidCount % 5 == 0) {
            AppUtils.logAnalyticsEvent(MyApp.appContext, "REWARDED_"+RewardedAdManager.paidCount+"_PAID");
        }
        AppUtils.logAnalyticsEvent(MyApp.appContext, "REWARDED_PAID");
    }

    static {
        RewardedPaidListener listener = new RewardedPaidListener();
        instance = listener;
    }
}
