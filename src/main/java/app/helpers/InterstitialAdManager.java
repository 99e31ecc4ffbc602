/*
 * Keeps one cached interstitial ad in static state. preloadAd initializes Mobile Ads;
 * InterstitialInitListener then calls loadAd, and InterstitialLoadCallback stores the result in
 * interstitialAd with the paid and full-screen callbacks attached. showAd and showAdEveryNClicks
 * either show the cached ad or call the caller's ReadyListener at once. When an ad is shown, the
 * listener runs later from fullScreenCallback on dismissal or show failure, so the caller's next
 * step waits for the ad. Premium users, as reported by TranslatePreferences.isPremium, never see
 * an ad.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.camera.callbacks.ReadyListener;
import app.helper.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialAdManager {

    @NotNull
    public static final InterstitialAdManager instance = new InterstitialAdManager();

    /**
     * Process-wide counters used only to log an analytics milestone on every fifth event.
     */
    public static int impressionCount = 0, showCount = 0, paidCount = 0;
    /**
     * A stored click count equal to this value makes showAdEveryNClicks show an ad.
     */
    public static long clickThreshold = 5L;
    public static InterstitialAd interstitialAd = null;
    public static TranslatePreferences adConfig = null;
    /**
     * Holds the listener from the latest show call; fullScreenCallback resumes it, so a later call
     * replaces an earlier pending one.
     */
    public static ReadyListener closeListener = null;

    static {
        // Runs at class initialization, so adConfig is loaded from MyApp.appContext before any
        // method of this class is used.
        instance.initAdConfig();
    }

    public final void initAdConfig() {
        if (adConfig == null) {
            adConfig = TranslatePreferences.getInstance(MyApp.appContext);
        }
    }

    public final void preloadAd(@Nullable Context context) {
        if (context != null) {
            try {
                initAdConfig();
                // Initialization and the first load are skipped for premium users and when an ad
                // is already cached. The NoClassDefFoundError catch keeps a missing ads library
                // from crashing the caller.
                if (!adConfig.isPremium() && interstitialAd == null) {
                    MobileAds.initialize(context, new InterstitialInitListener(context));
                }
            } catch (Exception ignored) { } catch (NoClassDefFoundError ignored) { }
        }
    }

    public final void loadAd(Context context) {
        try {
            // Uses adConfig without initAdConfig, relying on the static initializer having set it.
            if (!adConfig.isPremium()) {
                if (context == null) return;
                String interstitialAdId = context.getString(R.string.ad_int_id);
                AdRequest adRequest = new AdRequest.Builder().build();
                // The result arrives asynchronously in InterstitialLoadCallback; nothing is shown
                // here.
                InterstitialAd.load(context, interstitialAdId, adRequest, new InterstitialLoadCallback());
            }
        } catch (Exception ignored) { } catch (NoClassDefFoundError ignored) { }
    }

    public final void showAd(@NotNull androidx.appcompat.app.AppCompatActivity activity, @NotNull ReadyListener interstitialCloseListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(interstitialCloseListener, "interstitialCloseListener");

        try {
            // Stored before showing so fullScreenCallback can resume this caller once the ad
            // closes or fails.
            closeListener = interstitialCloseListener;
            initAdConfig();
            if (adConfig.isPremium()) {
                interstitialCloseListener.onReady();
            } else {
                if (interstitialAd != null) {
                    InterstitialAd ad = interstitialAd;
                    Intrinsics.checkNotNull(ad);
                    // The caller is not resumed here; onAdDismissedFullScreenContent or
                    // onAdFailedToShowFullScreenContent calls closeListener.
                    ad.show(activity);
                } else {
                    // With no ad ready, the caller continues at once and a load is started for the
                    // next call.
                    interstitialCloseListener.onReady();
                    instance.loadAd((Context)activity);
                }
            }
        } catch (Exception ignored) {
            // Any failure still resumes the caller so the flow never stalls waiting for an ad.
            interstitialCloseListener.onReady();
        } catch (NoClassDefFoundError ignored) {
            interstitialCloseListener.onReady();
        }
    }

    public final void showAdEveryNClicks(@NotNull androidx.appcompat.app.AppCompatActivity activity, @NotNull ReadyListener interstitialCloseListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(interstitialCloseListener, "interstitialCloseListener");

        try {
            closeListener = interstitialCloseListener;
            initAdConfig();
            if (adConfig.isPremium()) {
                interstitialCloseListener.onReady();
            } else {
                // A missing key counts as 1. Stored counts run 1, 2, 3, 4, 5; at 5 a cached ad
                // resets the count to 1 and is shown, giving one ad per five calls.
                int storedClickCount = adConfig.hasKey("click_count_key") ? TranslatePreferences.preferences.getInt("click_count_key", 1) : 1;
                Long curClickCount = Long.valueOf((long)storedClickCount);
                if (curClickCount == clickThreshold) {
                    if (interstitialAd != null) {

                        // Reset Click Count
                        SharedPreferences.Editor editor = TranslatePreferences.preferences.edit();
                        editor.putInt("click_count_key", 1);
                        editor.apply();

                        // Show Ad
                        InterstitialAd ad = interstitialAd;
                        Intrinsics.checkNotNull(ad);
                        ad.show(activity);
                    } else {
                        // The count is not reset here, so it stays at 5 and the next call tries
                        // again once a load has finished.
                        interstitialCloseListener.onReady();
                        instance.loadAd((Context)activity);
                    }
                } else {

                    // Increment Click count
                    SharedPreferences.Editor editor = TranslatePreferences.preferences.edit();
                    // Below the threshold the count goes up by one, e.g. 3 becomes 4, and the
                    // caller continues immediately.
                    editor.putInt("click_count_key", curClickCount.intValue() + 1);
                    editor.apply();
                    interstitialCloseListener.onReady();
                }
            }
        } catch (Exception ignored) {
            interstitialCloseListener.onReady();
        } catch (NoClassDefFoundError ignored) {
            interstitialCloseListener.onReady();
        }
    }

    // Full screen content callback of the interstitial ad
    public static final FullScreenContentCallback fullScreenCallback = (new FullScreenContentCallback() {
        @Override
        public void onAdImpression() {
            // Count impressions and log them
            impressionCount++;
            // Logs a numbered event on every fifth impression, e.g. "INTERSTITIAL_10_IMPRESSION",
            // plus the generic event each time.
            if (impressionCount % 5 == 0) {
                AppUtils.logAnalyticsEvent(MyApp.appContext, "INTERSTITIAL_"+impressionCount+"_IMPRESSION");
            }
            AppUtils.logAnalyticsEvent(MyApp.appContext, "INTERSTITIAL_IMPRESSION");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Called when ad is shown.
            interstitialAd = null;
            // The ad is dropped just above, so show calls fall back to onReady until a new load
            // finishes; shows are counted with the same every-fifth milestone.
            showCount++;
            if (showCount % 5 == 0) {
                AppUtils.logAnalyticsEvent(MyApp.appContext, "INTERSTITIAL_"+showCount+"_SHOWED");
            }
            AppUtils.logAnalyticsEvent(MyApp.appContext, "INTERSTITIAL_SHOWED");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");

            // Called when fullscreen content failed to show
            if (closeListener != null) {
                // A failed show still resumes the waiting caller.
                closeListener.onReady();
            }

            interstitialAd = null;
            // Clears the unusable ad and requests a replacement right away.
            instance.loadAd(MyApp.appContext);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when ad is dismissed.
            if (closeListener != null) {
                // Dismissal is the normal point where the caller's flow continues after an ad.
                closeListener.onReady();
            }

            interstitialAd = null;
            // Starts loading the next ad so one can be ready for a later show call.
            instance.loadAd(MyApp.appContext);
        }
    });



}
