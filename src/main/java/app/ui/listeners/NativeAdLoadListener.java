/*
 * Places a freshly loaded native ad into one of two slots on a BaseAdActivity. isPrimarySlot picks
 * the slot: true uses nativeAdBack with nativeAdViewAlt, and false uses nativeAd with
 * nativeAdView. For the chosen slot, the previous ad is destroyed, the given layout is inflated,
 * the ad is bound with one of three theming methods and the container's content is replaced. If
 * the activity is destroyed, finishing or changing configuration, the new ad is destroyed instead
 * of shown.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final BaseAdActivity activity;
    public final boolean isPrimarySlot;
    public final int layoutId;
    /**
     * useLayoutA is checked first, so it wins over useLayoutB, and the light theme is used when
     * both are false. For example, A=false and B=true gives applyAdThemeWithStars.
     */
    public final boolean useLayoutA;
    public final boolean useLayoutB;
    public final FrameLayout container;

    public NativeAdLoadListener(BaseAdActivity activity, boolean isPrimarySlot, int layoutId, boolean useLayoutA, boolean useLayoutB, FrameLayout container) {
        super();
        this.activity = activity;
        this.isPrimarySlot = isPrimarySlot;
        this.layoutId = layoutId;
        this.useLayoutA = useLayoutA;
        this.useLayoutB = useLayoutB;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        BaseAdActivity activity = this.activity;
        boolean isPrimarySlot = this.isPrimarySlot;
        int layoutId = this.layoutId;
        boolean layoutA = this.useLayoutA;
        boolean layoutB = this.useLayoutB;
        FrameLayout container = this.container;
        Objects.requireNonNull(activity);
        try {
            // A configuration change also counts as leaving: during a rotation the ad is destroyed
            // rather than attached to views that are about to be torn down.
            if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                if (isPrimarySlot) {
                    NativeAd oldBackupNativeAd = activity.nativeAdBack;
                    // The old ad is destroyed before its field is overwritten, because that field
                    // is the only reference to it held here.
                    if (oldBackupNativeAd != null) {
                        oldBackupNativeAd.destroy();
                    }
                    activity.nativeAdBack = nativeAd;
                    // The layout is inflated with no parent, so its layout params are set when
                    // addView attaches it to the container.
                    activity.nativeAdViewAlt = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, null);
                    if (layoutA) {
                        activity.applyAdTheme((NativeAdView) activity.nativeAdViewAlt, activity.nativeAdBack);
                    } else if (layoutB) {
                        activity.applyAdThemeWithStars((NativeAdView) activity.nativeAdViewAlt, activity.nativeAdBack);
                    } else {
                        activity.applyAdThemeLight((NativeAdView) activity.nativeAdViewAlt, activity.nativeAdBack);
                    }
                    // Clearing the container first means it holds only the new ad view, never the
                    // old one as well.
                    container.removeAllViews();
                    container.addView(activity.nativeAdViewAlt);
                } else {
                    // The second slot follows the same order: destroy the old ad, store the new
                    // one, inflate, theme and swap the container's content.
                    NativeAd oldNativeAd = activity.nativeAd;
                    if (oldNativeAd != null) {
                        oldNativeAd.destroy();
                    }
                    activity.nativeAd = nativeAd;
                    activity.nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, null);
                    if (layoutA) {
                        activity.applyAdTheme(activity.nativeAdView, activity.nativeAd);
                    } else if (layoutB) {
                        activity.applyAdThemeWithStars(activity.nativeAdView, activity.nativeAd);
                    } else {
                        activity.applyAdThemeLight(activity.nativeAdView, activity.nativeAd);
                    }
                    container.removeAllViews();
                    container.addView(activity.nativeAdView);
                }
            } else {
                nativeAd.destroy();
            }
        } catch (Exception | NoClassDefFoundError ignored) {
        }
    }
}
