/*
 * Receives completion of the MobileAds.initialize call from InterstitialAdManager.preloadAd and
 * then requests an interstitial using the context captured at that call; the initialization status
 * is not inspected.
 */
package app.helpers;

import android.content.Context;

public final class InterstitialInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {

    public final Context context;

    public InterstitialInitListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus it) {
        InterstitialAdManager.instance.loadAd(context);
    }

}
