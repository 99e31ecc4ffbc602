/*
 * Carries the loading dialog, activity and reward listener from one showRewardedAd call through
 * the end of its load. On failure it clears the cache, dismisses the dialog and shows a try_again
 * toast. On success it caches the ad and attaches RewardedPaidListener and
 * RewardedAdManager.adListener. It then dismisses the dialog and shows the ad immediately, so a
 * loaded ad is never left unused.
 */
package app.helpers;

import app.ui.listeners.RewardListener;
import app.helper.AppUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import org.jetbrains.annotations.NotNull;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final ProgressDialog loadingDialog;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final RewardListener rewardListener;

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        RewardedAdManager.rewardedAd = null;
        loadingDialog.dismiss();
        AppUtils.showToastText(activity, activity.getString(R.string.try_again));
    }

    @Override
    public void onAdLoaded(@NotNull RewardedAd ad) {
        // The message text is only used if the argument is null.
        Intrinsics.checkNotNullParameter(ad, "interstitialAd");

        RewardedAdManager.rewardedAd = ad;
        ad = RewardedAdManager.rewardedAd;
        Intrinsics.checkNotNull(ad);
        ad.setOnPaidEventListener(RewardedPaidListener.instance);
        ad = RewardedAdManager.rewardedAd;
        Intrinsics.checkNotNull(ad);
        // Both callbacks must be set before the show below, so that show events clear the cache
        // and paid events are counted.
        ad.setFullScreenContentCallback(RewardedAdManager.adListener);

        loadingDialog.dismiss();
        ad = RewardedAdManager.rewardedAd;
        Intrinsics.checkNotNull(ad);
        // Shows on the activity that made the request and passes the reward listener from that
        // same call.
        ad.show(activity, rewardListener);
    }

    public RewardedLoadCallback(ProgressDialog loadingDialog, androidx.appcompat.app.AppCompatActivity activity, RewardListener rewardListener) {
        this.loadingDialog = loadingDialog;
        this.activity = activity;
        this.rewardListener = rewardListener;
    }

}
