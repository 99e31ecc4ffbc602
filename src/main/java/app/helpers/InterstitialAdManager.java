package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import c.e.b.b.a.a;

import app.camera.callbacks.ReadyListener;
import app.helper.AppUtils;

import h.b.b.i_2;

import j.m.b.Intrinsics;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds at most one loaded ad in interstitialAd. Premium users never load or see one, and the
 * close listener always runs so the caller continues.
 */
public final class InterstitialAdManager {

    @NotNull
    public static final InterstitialAdManager instance = new InterstitialAdManager();

    /**
     * In-memory counters that reset with the process. They drive the numbered analytics events
     * logged on every fifth call.
     */
    public static int impressionCount = 0, showCount = 0, paidCount = 0;
    public static long clickThreshold = 5L;
    public static c.e.b.b.a.y.a interstitialAd = null;
    public static TranslatePreferences adConfig = null;
    public static ReadyListener closeListener = null;

    static {
        // Loading this class reads MyApp.appContext, so that must already be set.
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
                // Runs only for non-premium users with no ad held. InterstitialInitListener calls
                // loadAd when invoked.
                if (!adConfig.isPremium() && interstitialAd == null) {
                    c.d.a.f.j(context, new InterstitialInitListener(context));
                }
            } catch (Exception ignored) { } catch (NoClassDefFoundError ignored) { }
        }
    }

    public final void loadAd(Context context) {
        try {
            if (!adConfig.isPremium()) {
                // The premium check comes first; a null context then gives up silently.
                if (context == null) return;
                String interstitialAdId = context.getString(R.string.ad_int_id);
                c.e.b.b.a.f adRequest = new c.e.b.b.a.f(new c.e.b.b.a.f.a());
                // The result arrives in InterstitialLoadCallback, which stores it in
                // interstitialAd.
                c.e.b.b.a.y.a.a(context, interstitialAdId, adRequest, new InterstitialLoadCallback());
            }
        } catch (Exception ignored) { } catch (NoClassDefFoundError ignored) { }
    }

    public final void showAd(@NotNull i_2 activity, @NotNull ReadyListener interstitialCloseListener) {
        Intrinsics.e(activity, "activity");
        Intrinsics.e(interstitialCloseListener, "interstitialCloseListener");

        try {
            // Stored before anything else so the full-screen callback can resume this caller. The
            // latest call replaces any earlier listener.
            closeListener = interstitialCloseListener;
            initAdConfig();
            if (adConfig.isPremium()) {
                interstitialCloseListener.onReady();
            } else {
                if (interstitialAd != null) {
                    c.e.b.b.a.y.a ad = interstitialAd;
                    Intrinsics.c(ad);
                    ad.e(activity);
                } else {
                    // With no ad ready, the caller continues at once and a load starts for next
                    // time.
                    interstitialCloseListener.onReady();
                    instance.loadAd((Context)activity);
                }
            }
        } catch (Exception ignored) {
            // Any failure still resumes the caller so its flow never stalls.
            interstitialCloseListener.onReady();
        } catch (NoClassDefFoundError ignored) {
            interstitialCloseListener.onReady();
        }
    }

    public final void showAdEveryNClicks(@NotNull i_2 activity, @NotNull ReadyListener interstitialCloseListener) {
        Intrinsics.e(activity, "activity");
        Intrinsics.e(interstitialCloseListener, "interstitialCloseListener");

        try {
            closeListener = interstitialCloseListener;
            initAdConfig();
            if (adConfig.isPremium()) {
                interstitialCloseListener.onReady();
            } else {
                // A missing key counts as 1. With threshold 5, stored counts 1 to 4 only
                // increment, and the fifth click, seeing 5, shows the ad.
                int storedClickCount = adConfig.hasKey("click_count_key") ? TranslatePreferences.preferences.getInt("click_count_key", 1) : 1;
                Long curClickCount = Long.valueOf((long)storedClickCount);
                // Long compared with a long unboxes, so this is a numeric comparison.
                if (curClickCount == clickThreshold) {
                    if (interstitialAd != null) {

                        // Reset Click Count
                        SharedPreferences.Editor editor = TranslatePreferences.preferences.edit();
                        // Reset before showing, so the next cycle again takes five clicks.
                        editor.putInt("click_count_key", 1);
                        editor.apply();

                        // Show Ad
                        c.e.b.b.a.y.a ad = interstitialAd;
                        Intrinsics.c(ad);
                        ad.e(activity);
                    } else {
                        // The count is not reset here, so each later click stays at the threshold
                        // and retries until an ad loads.
                        interstitialCloseListener.onReady();
                        instance.loadAd((Context)activity);
                    }
                } else {

                    // Increment Click count
                    SharedPreferences.Editor editor = TranslatePreferences.preferences.edit();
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
    public static final c.e.b.b.a.l_2 fullScreenCallback = (new c.e.b.b.a.l_2() {
        public void c() {
            // Count impressions and log them
            impressionCount++;
            // Besides the plain event, every fifth call logs a numbered one, e.g.
            // INTERSTITIAL_5_IMPRESSION, then INTERSTITIAL_10_IMPRESSION.
            if (impressionCount % 5 == 0) {
                AppUtils.logAnalyticsEvent(MyApp.appContext, "INTERSTITIAL_"+impressionCount+"_IMPRESSION");
            }
            AppUtils.logAnalyticsEvent(MyApp.appContext, "INTERSTITIAL_IMPRESSION");
        }

        // interstitialAd is cleared so the same ad is never shown twice; the next one loads after
        // dismissal.
        public void d() {
            // Called when ad is shown.
            interstitialAd = null;
            showCount++;
            if (showCount % 5 == 0) {
                AppUtils.logAnalyticsEvent(MyApp.appContext, "INTERSTITIAL_"+showCount+"_SHOWED");
            }
            AppUtils.logAnalyticsEvent(MyApp.appContext, "INTERSTITIAL_SHOWED");
        }

        public void b(@NotNull a adError) {
            Intrinsics.e(adError, "adError");

            // Called when fullscreen content failed to show
            if (closeListener != null) {
                closeListener.onReady();
            }

            // Reloads with the application context so the next ad does not depend on the activity.
            interstitialAd = null;
            instance.loadAd(MyApp.appContext);
        }

        public void a() {
            // Called when ad is dismissed.
            if (closeListener != null) {
                closeListener.onReady();
            }

            // Dismissal resumes the caller and starts the next load, keeping one ad ready.
            interstitialAd = null;
            instance.loadAd(MyApp.appContext);
        }
    });



}
