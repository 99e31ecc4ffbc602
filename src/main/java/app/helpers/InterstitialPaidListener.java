/*
 * Shared paid-event listener attached to each loaded interstitial. It increments
 * InterstitialAdManager.paidCount and logs a generic analytics event on every paid event. On every
 * fifth event it also logs a numbered one, e.g. "INTERSTITIAL_10_PAID"; the AdValue is not read.
 */
package app.helpers;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;

public final class InterstitialPaidListener implements OnPaidEventListener {

    public static final InterstitialPaidListener instance;

    @Override
    public final void onPaidEvent(AdValue it) {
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
