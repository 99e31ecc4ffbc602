package app.helpers;

import app.ui.listeners.RewardListener;
import app.helper.AppUtils;

import c.e.b.b.a.a;

import h.b.b.i_2;

import j.m.b.Intrinsics;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import org.jetbrains.annotations.NotNull;

/**
 * There is no preload or premium check. With no ad held, it shows a loading dialog, loads one, and
 * shows it as soon as it arrives.
 */
public final class RewardedAdManager {

    @NotNull
    public static final RewardedAdManager instance = new RewardedAdManager();

    public static int impressionCount = 0, showCount = 0, paidCount = 0;
    public static c.e.b.b.a.d0.a rewardedAd = null;

    public final void showRewardedAd(@NotNull i_2 activity, int preferredThemeId, @NotNull RewardListener onUserEarnedRewardListener) {
        Intrinsics.e(activity, "activity");
        Intrinsics.e(onUserEarnedRewardListener, "onUserEarnedRewardListener");

        try {
            if (rewardedAd != null) {
                c.e.b.b.a.d0.a ad = rewardedAd;
                Intrinsics.c(ad);
                ad.d(activity, onUserEarnedRewardListener);
            } else {
                String loadingText = activity.getString(R.string.loading_advertisement);
                Intrinsics.d(loadingText, "activity.getString(R.string.loading_advertisement)");
                // RewardedLoadCallback dismisses this dialog on both success and failure.
                final ProgressDialog loadingDialog = new ProgressDialog(activity, loadingText, preferredThemeId, true);
                String rewardedInterId = activity.getString(R.string.rewarded_inter);
                c.e.b.b.a.f adRequest = new c.e.b.b.a.f(new c.e.b.b.a.f.a());
                c.e.b.b.a.d0.a.a(activity, rewardedInterId, adRequest, new RewardedLoadCallback(loadingDialog, activity, onUserEarnedRewardListener));
            }
        } catch (Exception ignored) { } catch (NoClassDefFoundError ignored) { }
    }

    public static final c.e.b.b.a.l_2 adListener = (new c.e.b.b.a.l_2() {
        public void c() {
            // Count impressions and log them
            impressionCount++;
            if (impressionCount % 5 == 0) {
                AppUtils.logAnalyticsEvent(MyApp.appContext, "REWARDED_"+impressionCount+"_IMPRESSION");
            }
            AppUtils.logAnalyticsEvent(MyApp.appContext, "REWARDED_IMPRESSION");
        }

        // The ad is cleared when shown so it is never reused.
        public void d() {
            // Called when ad is shown.
            rewardedAd = null;
            showCount++;
            if (showCount % 5 == 0) {
                AppUtils.logAnalyticsEvent(MyApp.appContext, "REWARDED_"+showCount+"_SHOWED");
            }
            AppUtils.logAnalyticsEvent(MyApp.appContext, "REWARDED_SHOWED");
        }

        // Failure and dismissal only clear the ad without reloading; the next showRewardedAd call
        // loads on demand.
        public void b(@NotNull a adError) {
            Intrinsics.e(adError, "adError");
            // Called when fullscreen content failed to show
            rewardedAd = null;
        }

        public void a() {
            // Called when ad is dismissed.
            rewardedAd = null;
        }
    });
}
