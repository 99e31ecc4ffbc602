package app.helpers;

import app.ui.listeners.RewardListener;
import app.helper.AppUtils;

import c.e.b.b.a.d0.a;

import h.b.b.i_2;

import j.m.b.Intrinsics;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import org.jetbrains.annotations.NotNull;

/**
 * Finishes one showRewardedAd call by holding that call's dialog, activity and listener until the
 * load ends.
 */
public final class RewardedLoadCallback extends c.e.b.b.a.d0.b {

    public final ProgressDialog loadingDialog;
    public final i_2 activity;
    public final RewardListener rewardListener;

    public void a(@NotNull c.e.b.b.a.m_2 loadAdError) {
        Intrinsics.e(loadAdError, "loadAdError");
        // On failure the dialog closes and a try_again toast is shown; the reward listener is
        // never called.
        RewardedAdManager.rewardedAd = null;
        loadingDialog.dismiss();
        AppUtils.showToastText(activity, activity.getString(R.string.try_again));
    }

    public void b(Object o) {
        a ad = (a)o;
        Intrinsics.e(ad, "interstitialAd");

        RewardedAdManager.rewardedAd = ad;
        ad = RewardedAdManager.rewardedAd;
        Intrinsics.c(ad);
        // Listeners are attached before showing, so the counters run and the shown callback clears
        // rewardedAd for this ad.
        ad.c(RewardedPaidListener.instance);
        ad = RewardedAdManager.rewardedAd;
        Intrinsics.c(ad);
        ad.b(RewardedAdManager.adListener);

        loadingDialog.dismiss();
        ad = RewardedAdManager.rewardedAd;
        Intrinsics.c(ad);
        // The ad is shown immediately after loading, so rewardedAd is held only until the shown
        // callback clears it.
        ad.d(activity, rewardListener);
    }

    public RewardedLoadCallback(ProgressDialog loadingDialog, i_2 activity, RewardListener rewardListener) {
        this.loadingDialog = loadingDialog;
        this.activity = activity;
        this.rewardListener = rewardListener;
    }

}
