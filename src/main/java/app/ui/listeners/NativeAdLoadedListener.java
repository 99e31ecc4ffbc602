/*
 * Puts a newly loaded native ad into a favourites-list ad row. While the owning activity is not
 * destroyed, finishing or changing configuration, it destroys the holder's previous ad, stores the
 * new one, fills the ad view and makes it the container's only child. Otherwise the new ad is
 * destroyed at once.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

import app.helper.AppUtils;

    public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

        public final ActivityDicFavourites.DictionaryAdapter.AdViewHolder holder;
        public final NativeAdView adView;
        public final FrameLayout container;

        public NativeAdLoadedListener(ActivityDicFavourites.DictionaryAdapter.AdViewHolder holder, NativeAdView adView, FrameLayout container) {
            this.holder = holder;
            this.adView = adView;
            this.container = container;
        }

        @Override
        public final void onNativeAdLoaded(NativeAd ad) {
            ActivityDicFavourites.DictionaryAdapter.AdViewHolder nativeAdHolder = this.holder;
            NativeAdView adView = this.adView;
            FrameLayout container = this.container;
        try {
            if (!nativeAdHolder.adapter.activity.isDestroyed() && !nativeAdHolder.adapter.activity.isFinishing()
                    && !nativeAdHolder.adapter.activity.isChangingConfigurations()) {
                NativeAd nAd = nativeAdHolder.nativeAd;
                if (nAd != null) {
                    // The previous ad is destroyed before its reference is overwritten, since
                    // after that this code can no longer reach it.
                    nAd.destroy();
                }
                nativeAdHolder.nativeAd = ad;
                AppUtils.populateNativeAdView(ad, adView);
                // Clearing the container first keeps a single ad view in it when the same row
                // receives another ad.
                container.removeAllViews();
                container.addView(adView);
            } else {
                ad.destroy();
            }
        } catch (Exception | NoClassDefFoundError ignore) { }
    }
}
