/*
 * Adds ad loading and ad styling to the activity hierarchy: a banner from either com.facebook.ads
 * or com.google.android.gms.ads, native ads requested through an AdLoader, and coloring of native
 * ad views. Each loading path first checks translatePreferences.isPremium() and, for premium
 * users, hides its layout instead of requesting anything. Load callbacks return early once the
 * activity is finishing or destroyed, so they never touch the views of a closed screen. The
 * lifecycle overrides pause and resume the gms banner, and on destroy they release both banners
 * and both native ads. The coloring methods use savedVersion as the color int.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.helper.AppUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.soltafen.all.languages.translator.free.voice.translation.MyApp;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import org.jetbrains.annotations.NotNull;

public abstract class BaseAdActivity extends BaseSettingsActivity {

    /**
     * The gms banner, created by the non-custom branch of loadBannerAd and then paused, resumed
     * and destroyed along with the activity.
     */
    public com.google.android.gms.ads.AdView bannerAd;
    /**
     * The com.facebook.ads banner, created when useCustomBanner is true; it is destroyed in
     * onDestroy but never paused or resumed.
     */
    public AdView adView;

    /**
     * Native ad slot checked by loadNativeAdInternal when forceRefresh is false; while it holds an
     * ad, further loads into this slot do nothing.
     */
    public NativeAd nativeAd;
    /**
     * Second native ad slot, checked instead of nativeAd when forceRefresh is true, so a second
     * placement loads independently of the first.
     */
    public NativeAd nativeAdBack;

    public NativeAdView nativeAdView;
    public NativeAdView nativeAdViewAlt;

    /**
     * Shows the banner in the layout returned by getAdLayout(), not in container; container is
     * only made visible, and only on the custom path. If getAdLayout() returns null, nothing
     * happens. adUnitIdResId is read only by the custom branch, while the gms branch always uses
     * R.string.banner_ad_unit_id. Any Exception or NoClassDefFoundError is swallowed, for example
     * an ads library class missing at runtime, so the screen still opens without an ad.
     */
    public void loadBannerAd(final LinearLayout container, final int adUnitIdResId, final boolean showAdsFlag, boolean useCustomBanner) {
        try {
            final FrameLayout frameLayout = getAdLayout();
            if (frameLayout == null) return;
            boolean subscribed = translatePreferences.isPremium();

            if (!subscribed && showAdsFlag) {
                if (useCustomBanner) {
                    container.setVisibility(View.VISIBLE);
                    // BANNER_HEIGHT_50 fixes the height at 50dp. The view is only attached to
                    // frameLayout inside onAdLoaded, so nothing is visible while the request is
                    // pending.
                    adView = new AdView(activity, activity.getString(adUnitIdResId), AdSize.BANNER_HEIGHT_50);
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Callbacks can arrive after the user has left the screen; in that
                            // case the views of the finishing activity are left alone.
                            if (activity.isDestroyed() || activity.isFinishing()) {
                                return;
                            }
                            // A failed load empties and collapses the layout, so no blank ad space
                            // remains.
                            frameLayout.removeAllViews();
                            frameLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            if (activity.isDestroyed() || activity.isFinishing()) {
                                return;
                            }
                            // Clearing first leaves the layout holding just this banner, with no
                            // earlier content beside it.
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    }).build());
                } else {
                    // The banner is created and configured, but it stays detached until onAdLoaded
                    // adds it to frameLayout.
                    bannerAd = new com.google.android.gms.ads.AdView(activity);
                    bannerAd.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
                    // The size comes from AppUtils.getAdSize(activity) rather than from a fixed
                    // constant like the one on the custom path.
                    bannerAd.setAdSize(AppUtils.getAdSize(activity));
                    // Every fifth event of a kind is also logged together with its running count
                    bannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {

                        @Override
                        public void onAdLoaded() {
                            if (activity.isDestroyed() || activity.isFinishing()) {
                                return;
                            }
                            frameLayout.removeAllViews();
                            frameLayout.addView(bannerAd);
                            com.google.android.gms.ads.AdView ad = bannerAd;
                            int[][] states = AppUtils.checkedStates;
                        }

                        @Override
                        public void onAdFailedToLoad(@NotNull LoadAdError adRequestError) {
                            // Same guard as the success path: a late failure on a finishing screen
                            // changes nothing.
                            if (activity.isDestroyed() || activity.isFinishing()) {
                                return;
                            }
                            frameLayout.removeAllViews();
                            frameLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdClicked() {
                            // Here maxRetries counts banner clicks and is pre-incremented. After 4
                            // earlier clicks, the fifth click makes it 5, and 5 % 5 == 0, so
                            // BANNER_5_CLICKED is logged before the plain BANNER_CLICKED. Because
                            // the counter is a static field of AppUtils, it keeps counting across
                            // every screen in the process that shows this banner.
                            if (++AppUtils.maxRetries % 5 == 0) {
                                AppUtils.logAnalyticsEvent(MyApp.appContext, "BANNER_" + AppUtils.maxRetries + "_CLICKED");
                            }
                            AppUtils.logAnalyticsEvent(MyApp.appContext, "BANNER_CLICKED");
                        }

                        @Override
                        public void onAdOpened() {
                            // retryCount counts openings in the same way; with 9 earlier openings
                            // the tenth logs BANNER_10_OPENED.
                            if (++AppUtils.retryCount % 5 == 0) {
                                AppUtils.logAnalyticsEvent(MyApp.appContext, "BANNER_" + AppUtils.retryCount + "_OPENED");
                            }
                            AppUtils.logAnalyticsEvent(MyApp.appContext, "BANNER_OPENED");
                        }

                        @Override
                        public void onAdImpression() {
                            // currentAttempt counts impressions; the fifth impression logs
                            // BANNER_5_IMPRESSION alongside BANNER_IMPRESSION.
                            if (++AppUtils.currentAttempt % 5 == 0) {
                                AppUtils.logAnalyticsEvent(MyApp.appContext, "BANNER_" + AppUtils.currentAttempt + "_IMPRESSION");
                            }
                            AppUtils.logAnalyticsEvent(MyApp.appContext, "BANNER_IMPRESSION");
                        }
                    });
                    BaseAdView ad = bannerAd;
                    AdRequest.Builder builder = new AdRequest.Builder();
                    // A plain request with no extras. The listener set above decides whether the
                    // banner is attached or the layout is collapsed.
                    ad.loadAd(builder.build());
                }
            } else {
                // For premium users, or when showAdsFlag is false, no ad object is created and
                // bannerAd and adView keep their previous values.
                frameLayout.setVisibility(View.GONE);
            }
        } catch (Exception | NoClassDefFoundError e) {
        }
    }

    /**
     * Loads into the nativeAdBack slot, because the first argument is true; isSmallAd is false.
     */
    public void loadNativeAdWithTop(FrameLayout container, int adUnitResId, int layoutResId, boolean applyMargin) {
        loadNativeAdInternal(true, container, adUnitResId, layoutResId, applyMargin, false);
    }

    /**
     * Targets the layout from getAdLayout(); loadNativeAdInternal returns at once if that layout
     * is null.
     */
    public void loadNativeAd(int adUnitResId, int layoutResId, boolean applyMargin) {
        loadNativeAd(getAdLayout(), adUnitResId, layoutResId, applyMargin);
    }

    /**
     * Loads into the nativeAd slot, because the first argument is false; isSmallAd is false.
     */
    public void loadNativeAd(FrameLayout layout, int adUnitResId, int layoutResId, boolean applyMargin) {
        loadNativeAdInternal(false, layout, adUnitResId, layoutResId, applyMargin, false);
    }

    /**
     * Requests a native ad for the given unit id and passes the result to NativeAdLoadListener,
     * together with the slot choice, layout resource, isSmallAd, the margin flag and the
     * container. No request is made when the container is null or the chosen slot already holds an
     * ad. Premium users get the container hidden instead. Other exceptions and
     * NoClassDefFoundError are swallowed, leaving the container as it was.
     */
    public final void loadNativeAdInternal(final boolean forceRefresh, final FrameLayout container, final int adUnitResId, final int layoutResId, boolean applyMargin3, boolean isSmallAd) {
        if (container == null) return;
        try {
            // forceRefresh true checks nativeAdBack and false checks nativeAd. A non-null slot
            // means an ad is already present, so the whole method does nothing.
            if (forceRefresh ? nativeAdBack == null : nativeAd == null) {
                if (!translatePreferences.isPremium()) {
                    AdLoader.Builder builder = new AdLoader.Builder(this, getString(adUnitResId));
                    builder.forNativeAd(new NativeAdLoadListener(this, forceRefresh, layoutResId, isSmallAd, applyMargin3, container));

                    VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                    // Native video ads start muted.
                    videoOptionsBuilder.setStartMuted(true);
                    VideoOptions videoOptions = videoOptionsBuilder.build();
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                    } catch (RemoteException e) {
                        Log.w("Ads", "Failed to specify native ad options", e);
                    }

                    com.google.android.gms.ads.AdListener errorListener = new com.google.android.gms.ads.AdListener() {

                        @Override
                        public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                            // Unlike the banner listeners, this one also skips during a
                            // configuration change, because the container belongs to an activity
                            // instance that is about to be recreated.
                            if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                                return;
                            }
                            // A failed load collapses the container instead of leaving empty ad
                            // space.
                            container.removeAllViews();
                            container.setVisibility(View.GONE);
                        }
                    };
                    builder.withAdListener(errorListener);

                    // Success is reported only to NativeAdLoadListener; errorListener handles
                    // failure alone.
                    AdLoader a = builder.build();
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest request = requestBuilder.build();
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        a.loadAd(request);
                    } catch (RemoteException e) {
                        Log.w("Ads", "Failed to load ad.", e);
                    }
                } else {
                    // Premium: the container is hidden and no loader is built.
                    container.setVisibility(View.GONE);
                }
            }
        } catch (Exception | NoClassDefFoundError ignored) {
        }
    }

    /**
     * The background is chosen by AppUtils.subscriptionChecked: main_button_bg, untinted, when it
     * is set, otherwise ads_border tinted with savedVersion. In both cases the ad assets are
     * filled by populateAdViewColored.
     */
    public final void applyAdTheme(NativeAdView nativeAdView, NativeAd nativeAd) {
        if (AppUtils.subscriptionChecked) {
            nativeAdView.findViewById(R.id.rlAdMain).setBackgroundResource(R.drawable.main_button_bg);
        } else {
            nativeAdView.findViewById(R.id.rlAdMain).setBackgroundResource(R.drawable.ads_border);
            AppUtils.tintDrawable(nativeAdView.findViewById(R.id.rlAdMain).getBackground(), savedVersion);
        }
        AppUtils.populateAdViewColored(nativeAd, nativeAdView, savedVersion);
    }

    /**
     * Like applyAdTheme, but the background is tinted in both cases, and when subscriptionChecked
     * is set the assets are filled by populateAdViewWhiteText instead of populateAdViewColored.
     */
    public final void applyAdThemeWithStars(NativeAdView nativeAdView, NativeAd nativeAd) {
        if (AppUtils.subscriptionChecked) {
            nativeAdView.findViewById(R.id.rlAdMain).setBackgroundResource(R.drawable.main_button_bg);
            AppUtils.tintDrawable(nativeAdView.findViewById(R.id.rlAdMain).getBackground(), savedVersion);
            AppUtils.populateAdViewWhiteText(nativeAd, nativeAdView, savedVersion);
        } else {
            nativeAdView.findViewById(R.id.rlAdMain).setBackgroundResource(R.drawable.ads_border);
            AppUtils.tintDrawable(nativeAdView.findViewById(R.id.rlAdMain).getBackground(), savedVersion);
            AppUtils.populateAdViewColored(nativeAd, nativeAdView, savedVersion);
        }
    }

    /**
     * Never tints. subscriptionChecked pairs main_button_bg with populateAdViewColored; otherwise
     * ads_border is paired with populateAdViewWhiteText.
     */
    public final void applyAdThemeLight(NativeAdView nativeAdView, NativeAd nativeAd) {
        if (AppUtils.subscriptionChecked) {
            nativeAdView.findViewById(R.id.rlAdMain).setBackgroundResource(R.drawable.main_button_bg);
            AppUtils.populateAdViewColored(nativeAd, nativeAdView, savedVersion);
        } else {
            nativeAdView.findViewById(R.id.rlAdMain).setBackgroundResource(R.drawable.ads_border);
            AppUtils.populateAdViewWhiteText(nativeAd, nativeAdView, savedVersion);
        }
    }

    /**
     * Recolors an already populated ad in one of four ways, chosen by lightVersion and
     * AppUtils.subscriptionChecked. Only the two light branches tint the rlAdMain background;
     * apart from that, the branches form two matching pairs. Light with subscription and dark
     * without it set the label and call-to-action text colors and make the stars white. The other
     * two tint the stars and the label and button backgrounds, and recolor the body, headline,
     * price, store and advertiser text.
     */
    public final void setAdTextColors(NativeAdView nativeAdView, boolean lightVersion) {
        try {
            // A null view makes the whole call do nothing.
            if (nativeAdView == null) return;
            if (lightVersion) {
                if (AppUtils.subscriptionChecked) {
                    AppUtils.tintDrawable(nativeAdView.findViewById(R.id.rlAdMain).getBackground(), savedVersion);
                    TextView adLabel = (AppCompatTextView) nativeAdView.findViewById(R.id.tvAd);
                    // A failed lookup makes setTextColor throw; this inner catch skips only that
                    // view. A failing cast on the line above sits outside the inner try, so it
                    // ends the whole method through the outer catch.
                    try {
                        adLabel.setTextColor(savedVersion);
                    } catch (Exception e) {
                    }
                    AppUtils.tintRatingBar((RatingBar) nativeAdView.findViewById(R.id.ad_stars), Color.WHITE);
                    ((Button) nativeAdView.findViewById(R.id.ad_call_to_action)).setTextColor(savedVersion);
                } else {
                    // From here, one failing step ends the branch through the outer catch; only
                    // the wrapped setTextColor calls are skipped one at a time.
                    AppUtils.tintDrawable(nativeAdView.findViewById(R.id.rlAdMain).getBackground(), savedVersion);
                    AppUtils.tintRatingBar((RatingBar) nativeAdView.findViewById(R.id.ad_stars), savedVersion);
                    AppUtils.tintDrawable(nativeAdView.findViewById(R.id.tvAd).getBackground(), savedVersion);
                    AppUtils.tintDrawable(nativeAdView.findViewById(R.id.ad_call_to_action).getBackground(), savedVersion);
                    TextView body = (AppCompatTextView) nativeAdView.findViewById(R.id.ad_body);
                    try {
                        body.setTextColor(savedVersion);
                    } catch (Exception ignored) {
                    }
                    TextView headline = (AppCompatTextView) nativeAdView.findViewById(R.id.ad_headline);
                    try {
                        headline.setTextColor(savedVersion);
                    } catch (Exception ignored) {
                    }
                    TextView price = (AppCompatTextView) nativeAdView.findViewById(R.id.ad_price);
                    try {
                        price.setTextColor(savedVersion);
                    } catch (Exception ignored) {
                    }
                    TextView store = (AppCompatTextView) nativeAdView.findViewById(R.id.ad_store);
                    try {
                        store.setTextColor(savedVersion);
                    } catch (Exception ignored) {
                    }
                    ((AppCompatTextView) nativeAdView.findViewById(R.id.ad_advertiser)).setTextColor(savedVersion);
                }
            } else {
                if (AppUtils.subscriptionChecked) {
                    // Same steps as the light branch without a subscription, except that the
                    // rlAdMain background is left untinted.
                    AppUtils.tintRatingBar((RatingBar) nativeAdView.findViewById(R.id.ad_stars), savedVersion);
                    AppUtils.tintDrawable(nativeAdView.findViewById(R.id.tvAd).getBackground(), savedVersion);
                    AppUtils.tintDrawable(nativeAdView.findViewById(R.id.ad_call_to_action).getBackground(), savedVersion);
                    TextView body = (AppCompatTextView) nativeAdView.findViewById(R.id.ad_body);
                    try {
                        body.setTextColor(savedVersion);
                    } catch (Exception ignored) {
                    }
                    TextView headline = (AppCompatTextView) nativeAdView.findViewById(R.id.ad_headline);
                    try {
                        headline.setTextColor(savedVersion);
                    } catch (Exception ignored) {
                    }
                    TextView price = (AppCompatTextView) nativeAdView.findViewById(R.id.ad_price);
                    try {
                        price.setTextColor(savedVersion);
                    } catch (Exception ignored) {
                    }
                    TextView store = (AppCompatTextView) nativeAdView.findViewById(R.id.ad_store);
                    try {
                        store.setTextColor(savedVersion);
                    } catch (Exception ignored) {
                    }
                    ((AppCompatTextView) nativeAdView.findViewById(R.id.ad_advertiser)).setTextColor(savedVersion);
                } else {
                    // Same steps as the light branch with a subscription, except that the rlAdMain
                    // background is left untinted.
                    AppUtils.tintRatingBar((RatingBar) nativeAdView.findViewById(R.id.ad_stars), Color.WHITE);
                    TextView adLabel = (AppCompatTextView) nativeAdView.findViewById(R.id.tvAd);
                    try {
                        adLabel.setTextColor(savedVersion);
                    } catch (Exception ignored) {
                    }
                    ((Button) nativeAdView.findViewById(R.id.ad_call_to_action)).setTextColor(savedVersion);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        // super runs first. Then the gms banner, the com.facebook.ads banner and both native ads
        // are destroyed so they stop loading and release their resources; null checks cover ads
        // that were never created.
        super.onDestroy();
        BaseAdView banner = bannerAd;
        if (banner != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                banner.destroy();
            } catch (RemoteException e) {
                Log.w("Ads", "#007 Could not call remote method.", e);
            }
        }
        if (adView != null) adView.destroy();
        if (nativeAd != null) nativeAd.destroy();
        if (nativeAdBack != null) nativeAdBack.destroy();
    }

    @Override
    public void onPause() {
        // Only the gms banner is paused; the com.facebook.ads banner and the native ads get no
        // pause call here.
        super.onPause();
        BaseAdView banner = bannerAd;
        if (banner != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                banner.pause();
            } catch (RemoteException e) {
                Log.w("Ads", "#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public void onResume() {
        // Resumes the gms banner that onPause paused; nothing happens if no banner was ever
        // created.
        super.onResume();
        BaseAdView banner = bannerAd;
        if (banner != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                banner.resume();
            } catch (RemoteException e) {
                Log.w("Ads", "#007 Could not call remote method.", e);
            }
        }
    }
}
