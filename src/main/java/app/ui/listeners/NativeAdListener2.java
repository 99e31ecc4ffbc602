/*
 * Ad-load callback for a native ad slot in the favourites dictionary list. A failed load hides
 * both the container and the ad view, and a successful load shows both. Either change is skipped
 * once the list's activity is destroyed or finishing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDicFavourites;

import org.jetbrains.annotations.NotNull;

/**
 * Native-ad loader callback for the favourites list.
 */
public class NativeAdListener2 extends AdListener {
    /**
     * Row holder whose adapter leads to the activity whose state is checked.
     */
    public final ActivityDicFavourites.DictionaryAdapter.AdViewHolder host;
    /**
     * Outer frame shown or hidden together with the ad view.
     */
    public final FrameLayout adContainer;
    public final NativeAdView adView;

    public NativeAdListener2(ActivityDicFavourites.DictionaryAdapter.AdViewHolder host, FrameLayout adContainer, NativeAdView adView) {
        this.host = host;
        this.adContainer = adContainer;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError error) {
        // Views of an activity that is closing are left as they are.
        if (!host.adapter.activity.isDestroyed()
                && !host.adapter.activity.isFinishing()) {
            adContainer.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        if (!host.adapter.activity.isDestroyed()
                && !host.adapter.activity.isFinishing()) {
            adContainer.setVisibility(View.VISIBLE);
            adView.setVisibility(View.VISIBLE);
        }
    }
}
