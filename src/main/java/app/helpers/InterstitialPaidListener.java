package app.helpers;

import c.e.b.b.a.o_2;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;

/**
 * One shared, stateless instance. Counts into InterstitialAdManager.paidCount and logs a numbered
 * event on every fifth, e.g. INTERSTITIAL_10_PAID.
 */
public final class InterstitialPaidListener implements o_2 {

    public static final InterstitialPaidListener instance;

    public final void a(c.e.b.b.a.h_2 it) {
        InterstitialAdManager.paidCount++;
        if (InterstitialAdManager.paidCount % 5 == 0) {
            AppUtils.logAnalyticsEvent(MyApp.appContext, "INTERSTITIAL_"+InterstitialAdManager.paidCount+"_PAID");
        }
        AppUtils.logAnalyticsEvent(MyApp.appContext, "INTERSTITIAL_PAID");
    }

    static {
        InterstitialPaidListener listener = new InterstitialPaidListener();
        instance = listener;
    }
}
