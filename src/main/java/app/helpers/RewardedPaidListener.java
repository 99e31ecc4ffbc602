package app.helpers;

import c.e.b.b.a.o_2;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;

public final class RewardedPaidListener implements o_2 {

    public static final RewardedPaidListener instance;

    /**
     * Counts into RewardedAdManager.paidCount and logs a numbered event on every fifth, e.g.
     * REWARDED_10_PAID.
     */
    public final void a(c.e.b.b.a.h_2 it) {
        RewardedAdManager.paidCount++;
        if (RewardedAdManager.paidCount % 5 == 0) {
            AppUtils.logAnalyticsEvent(MyApp.appContext, "REWARDED_"+RewardedAdManager.paidCount+"_PAID");
        }
        AppUtils.logAnalyticsEvent(MyApp.appContext, "REWARDED_PAID");
    }

    static {
        // One shared, stateless instance used for every rewarded ad.
        RewardedPaidListener listener = new RewardedPaidListener();
        instance = listener;
    }
}
