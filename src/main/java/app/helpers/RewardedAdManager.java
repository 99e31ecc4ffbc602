/*
 * Shows a rewarded ad on request. A cached rewardedAd is shown at once. Otherwise a loading dialog
 * is created and a load starts, and its RewardedLoadCallback dismisses the dialog and shows the ad
 * as soon as it arrives. adListener clears the cache when the ad is shown, fails or is dismissed,
 * so each later request loads a new ad. Unlike InterstitialAdManager, there is no premium check
 * here.
 */
package app.helpers;

import app.ui.listeners.RewardListener;
import app.helper.AppUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import org.jetbrains.annotations.NotNull;

public final class RewardedAdManager {

    @NotNull
    public static final RewardedAdManager instance = new RewardedAdManager();

    /**
     * Process-wide counters used only for analytics, with a numbered milestone on every fifth
     * event.
     */
    public static int impressionCount = 0, showCount = 0, paidCount = 0;
    public static RewardedAd rewardedAd = null;

    public final void showRewardedAd(@NotNull androidx.appcompat.app.AppCompatActivity activity, int preferredThemeId, @NotNull RewardListener onUserEarnedRewardListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onUserEarnedRewardListener, "onUserEarnedRewardListener");

        try {
            if (rewardedAd != null) {
                RewardedAd ad = rewardedAd;
                Intrinsics.checkNotNull(ad);
                // The SDK calls the listener when the user earns the reward; this manager takes no
                // other part in delivering it.
                ad.show(activity, onUserEarnedRewardListener);
            } else {
                String loadingText = activity.getString(R.string.loading_advertisement);
                Intrinsics.checkNotNullExpressionValue(loadingText, "activity.getString(R.string.loading_advertisement)");
                // The dialog goes to the load callback, which is responsible for dismissing it on
                // both success and failure.
                final ProgressDialog loadingDialog = new ProgressDialog(activity, loadingText, preferredThemeId, true);
                String rewardedInterId = activity.getString(R.string.rewarded_inter);
                AdRequest adRequest = new AdRequest.Builder().build();
                // The ad is shown by RewardedLoadCallback.onAdLoaded rather than here, so the user
                // waits on the dialog until the load ends.
                RewardedAd.load(activity, rewardedInterId, adRequest, new RewardedLoadCallback(loadingDialog, activity, onUserEarnedRewardListener));
            }
        } catch (Exception ignored) { } catch (NoClassDefFoundError ignored) { }
    }

    public static final FullScreenContentCallback adListener = (new FullScreenContentCallback() {
        @Override
        public void onAdImpression() {
            // Count impressions and log them
            impressionCount++;
            // Numbered event on every fifth impression, e.g. "REWARDED_5_IMPRESSION", plus the
            // generic one each time.
            if (impressionCount % 5 == 0) {
                AppUtils.logAnalyticsEvent(MyApp.appContext, "REWARDED_"+impressionCount+"_IMPRESSION");
            }
            AppUtils.logAnalyticsEvent(MyApp.appContext, "REWARDED_IMPRESSION");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Called when ad is shown.
            rewardedAd = null;
            // The cached ad is cleared above once shown, so the next request must load again.
            showCount++;
            if (showCount % 5 == 0) {
                AppUtils.logAnalyticsEvent(MyApp.appContext, "REWARDED_"+showCount+"_SHOWED");
            }
            AppUtils.logAnalyticsEvent(MyApp.appContext, "REWARDED_SHOWED");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
            // A failed show only clears the cache; no reload is started and the user gets no
            // message from here.
            Intrinsics.checkNotNullParameter(adError, "adError");
            // Called when fullscreen content failed to show
            rewardedAd = null;
        }

        // Dismissal also clears the cache without reloading; the next showRewardedAd loads on
        // demand.
        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when ad is dismissed.
            rewardedAd = null;
        }
    });
}
