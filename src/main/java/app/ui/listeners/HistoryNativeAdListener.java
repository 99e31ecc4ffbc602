/*
 * Places a newly loaded native ad into a history list ad row. While the history screen is alive,
 * the holder's previous ad is destroyed and the new one is kept on the holder. The ad is bound
 * into the given ad view, and that view becomes the container's only child. Otherwise the new ad
 * is destroyed at once.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

import app.helper.AppUtils;

public final class HistoryNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final ActivityHistory.HistoryAdapter.AdViewHolder holder;
    public final NativeAdView adView;
    public final FrameLayout adContainer;

    public HistoryNativeAdListener(ActivityHistory.HistoryAdapter.AdViewHolder holder,
                                   NativeAdView adView,
                                   FrameLayout adContainer) {
        this.holder = holder;
        this.adView = adView;
        this.adContainer = adContainer;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ActivityHistory.HistoryAdapter.AdViewHolder holder = this.holder;
        NativeAdView adView = this.adView;
        FrameLayout adContainer = this.adContainer;
        try {
            // A destroyed or finishing screen, or one in a configuration change, gets no ad, so
            // the loaded ad is released rather than kept.
            if (!holder.adapter.activity.isDestroyed() && !holder.adapter.activity.isFinishing()
                    && !holder.adapter.activity.isChangingConfigurations()) {
                // Replace the previously shown ad, releasing it first
                NativeAd previousAd = holder.nativeAd;
                if (previousAd != null) {
                    previousAd.destroy();
                }
                holder.nativeAd = nativeAd;
                AppUtils.populateNativeAdView(nativeAd, adView);
                // Clearing first keeps the container to a single child even if this listener fires
                // more than once.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            } else {
                nativeAd.destroy();
            }
        } catch (Exception | NoClassDefFoundError e) {
        }
    }
}
