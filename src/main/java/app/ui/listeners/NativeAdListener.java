/*
 * AdMob listener for one native-ad row in the history list: on load it makes both the container
 * FrameLayout and the NativeAdView visible, and on failure it sets both to GONE so the row takes
 * no space.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityHistory;

import org.jetbrains.annotations.NotNull;

public class NativeAdListener extends AdListener {
    public final FrameLayout layout;
    public final NativeAdView adView;
    public final ActivityHistory.HistoryAdapter.AdViewHolder owner;

    public NativeAdListener(ActivityHistory.HistoryAdapter.AdViewHolder adViewHolder, FrameLayout frameLayout, NativeAdView nativeAdView) {
        this.owner = adViewHolder;
        this.layout = frameLayout;
        this.adView = nativeAdView;
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
        // Ad callbacks can arrive after the screen has closed; the lifecycle check skips view
        // changes once the activity is finishing or destroyed.
        if (!this.owner.adapter.activity.isDestroyed() && !this.owner.adapter.activity.isFinishing()) {
            this.layout.setVisibility(View.GONE);
            this.adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        // Same lifecycle guard as the failure path; the container and the ad view are shown
        // together.
        if (!this.owner.adapter.activity.isDestroyed() && !this.owner.adapter.activity.isFinishing()) {
            this.layout.setVisibility(View.VISIBLE);
            this.adView.setVisibility(View.VISIBLE);
        }
    }
}
