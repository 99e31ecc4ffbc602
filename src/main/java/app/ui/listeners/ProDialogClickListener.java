/*
 * Click handler for the OCR upgrade dialog on ActivityTranslatorMain, with three buttons. Each
 * button first dismisses the dialog if the activity is alive and the dialog is still showing, then
 * sets the free-OCR flag in settings and switches OCR mode off through the view model. Get Pro
 * then starts a purchase of the "ocr_awarded_points" product when billing is ready and product
 * details are loaded. Watch Video shows a rewarded ad whose outcome goes to a RewardListener, and
 * Close stops after the shared steps. Exceptions thrown anywhere in the handler are swallowed.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.helpers.RewardedAdManager;
import app.billing.BillingHelper;
import app.viewmodel2.OcrModeViewModel;

import com.android.billingclient.api.SkuDetails;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

import java.util.Map;
import java.util.Objects;

/**
 * Keeps the dialog it was attached to, so the handler can close that same dialog.
 */
public final class ProDialogClickListener implements View.OnClickListener {
    public final ActivityTranslatorMain activity;
    public final AlertDialog dialog;

    public ProDialogClickListener(ActivityTranslatorMain activityTranslatorMain, AlertDialog dialog2) {
        this.activity = activityTranslatorMain;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        ActivityTranslatorMain activityTranslatorMain = this.activity;
        AlertDialog dialog2 = this.dialog;
        Objects.requireNonNull(activityTranslatorMain);
        try {
            int id = view.getId();
            if (id == R.id.btnGetProOcr) {
                try {
                    // Dismissing the dialog of a finishing or destroyed activity can throw; the
                    // check and the local catch let the rest of the branch run even if dismiss
                    // fails.
                    if (!(activityTranslatorMain.context.isFinishing() || activityTranslatorMain.context.isDestroyed() || !dialog2.isShowing())) {
                        dialog2.dismiss();
                    }
                } catch (Exception unused) {
                }
                // The flag and the OCR mode change come before the purchase attempt, so they take
                // effect even when billing is not ready.
                activityTranslatorMain.settings.setFreeOcr(true);
                OcrModeViewModel ocrModeViewModel = activityTranslatorMain.ocrModeViewModel;
                if (ocrModeViewModel != null) {
                    ocrModeViewModel.setOcrMode(false);
                }
                BillingHelper billingHelper2 = activityTranslatorMain.billingHelper;
                boolean z = false;
                if (billingHelper2 != null) {
                    // Billing counts as ready only when the client is available and reports
                    // isReady; otherwise the purchase is skipped without a message.
                    if (!billingHelper2.isClientUnavailable() && billingHelper2.billingClient.isReady()) {
                        z = true;
                    }
                    Map<String, SkuDetails> map = activityTranslatorMain.skuDetailsMap;
                    // The product map must exist and be non-empty, and a missing
                    // "ocr_awarded_points" entry also skips the purchase silently.
                    if (z && map != null && map.size() > 0) {
                        SkuDetails skuDetails = activityTranslatorMain.skuDetailsMap.get("ocr_awarded_points");
                        if (skuDetails != null) {
                            activityTranslatorMain.billingHelper.launchPurchaseFlow(skuDetails, "GET_PRO_OCR");
                        }
                    }
                }
            } else if (id == R.id.btnWatchVideo) {
                try {
                    if (!(activityTranslatorMain.context.isFinishing() || activityTranslatorMain.context.isDestroyed() || !dialog2.isShowing())) {
                        dialog2.dismiss();
                    }
                } catch (Exception unused2) {
                }
                activityTranslatorMain.settings.setFreeOcr(true);
                OcrModeViewModel ocrModeViewModel2 = activityTranslatorMain.ocrModeViewModel;
                if (ocrModeViewModel2 != null) {
                    ocrModeViewModel2.setOcrMode(false);
                }
                // The ad is shown with the activity's theme color; the reward itself is handled by
                // RewardListener, not here.
                RewardedAdManager.instance.showRewardedAd(activityTranslatorMain.context, activityTranslatorMain.themeColor, new RewardListener(activityTranslatorMain));
            } else if (id == R.id.ivClose) {
                try {
                    if (!(activityTranslatorMain.context.isFinishing() || activityTranslatorMain.context.isDestroyed() || !dialog2.isShowing())) {
                        dialog2.dismiss();
                    }
                } catch (Exception unused4) {
                }
                activityTranslatorMain.settings.setFreeOcr(true);
                OcrModeViewModel ocrModeViewModel3 = activityTranslatorMain.ocrModeViewModel;
                if (ocrModeViewModel3 != null) {
                    ocrModeViewModel3.setOcrMode(false);
                }
            }
        } catch (Exception unused5) {
        }
    }
}
