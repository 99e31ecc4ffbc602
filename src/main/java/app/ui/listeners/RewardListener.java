package app.ui.listeners;

import app.helper.AppUtils;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

/**
 * Holds a reference to the translator screen and grants the rewarded OCR points to it when the
 * user has watched the rewarded ad.
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final ActivityTranslatorMain activity;

    public RewardListener(ActivityTranslatorMain activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.grantOcrPoints(AppUtils.retryDelayMillis);
    }
}
