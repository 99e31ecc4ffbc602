package app.helpers;

import c.e.b.b.a.y.a;

import j.m.b.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A failed load clears interstitialAd so showAd falls back to a fresh load. A successful load
 * stores the ad and attaches both listeners.
 */
public final class InterstitialLoadCallback extends c.e.b.b.a.y.b {

    public void a(@NotNull c.e.b.b.a.m_2 loadAdError) {
        Intrinsics.e(loadAdError, "loadAdError");
        InterstitialAdManager.interstitialAd = null;
    }

    public void b(Object o) {
        a interstitialAd = (a)o;
        Intrinsics.e(interstitialAd, "interstitialAd");

        // Listeners are attached to the stored ad so its events update the counters and resume
        // closeListener.
        InterstitialAdManager.interstitialAd = interstitialAd;
        a ad = InterstitialAdManager.interstitialAd;
        Intrinsics.c(ad);
        ad.d(InterstitialPaidListener.instance);
        ad = InterstitialAdManager.interstitialAd;
        Intrinsics.c(ad);
        ad.b(InterstitialAdManager.fullScreenCallback);
    }

}
