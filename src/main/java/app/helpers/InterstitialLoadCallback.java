/*
 * Receives interstitial load results requested by InterstitialAdManager.loadAd. A success caches
 * the ad and attaches the shared paid and full-screen callbacks. A failure clears the cache, so
 * show calls fall back to resuming the caller immediately.
 */
package app.helpers;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // No retry is made here; the next load is requested by a later show call that finds no
        // cached ad.
        InterstitialAdManager.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");

        InterstitialAdManager.interstitialAd = interstitialAd;
        InterstitialAd ad = InterstitialAdManager.interstitialAd;
        Intrinsics.checkNotNull(ad);
        ad.setOnPaidEventListener(InterstitialPaidListener.instance);
        ad = InterstitialAdManager.interstitialAd;
        Intrinsics.checkNotNull(ad);
        // The full-screen callback must be attached before any show, or dismissal would never
        // resume closeListener or trigger a reload.
        ad.setFullScreenContentCallback(InterstitialAdManager.fullScreenCallback);
    }

}
