/*
 * Handles both buttons of an AlertDialog shown by ActivityMain. Cancel closes the dialog. When
 * AppUtils.showExamples is set and the activity holds a loaded interstitial, the ad is shown first
 * and the dialog is closed from the ad's callbacks instead. Ok closes the dialog and finishes the
 * activity. Each dismiss is guarded by checks that the activity is neither finishing nor
 * destroyed, and clicks on any other view are ignored.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import app.helper.AppUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DialogButtonListener implements View.OnClickListener {

    /**
     * Holds interstitialAd; this listener clears it and asks for a new one through
     * loadInterstitialAd.
     */
    public final ActivityMain activity;
    public final AlertDialog dialog;

    public DialogButtonListener(ActivityMain activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(@NotNull View v) {
        // This check sits outside the try, so a null view is thrown to the caller rather than
        // swallowed.
        Intrinsics.checkNotNullParameter(v, "v");
        try {

            int viewId = v.getId();

            // Every branch of the cancel path returns, so it never reaches the finish call at the
            // end.
            if (viewId == R.id.btnCancel) {
                if (AppUtils.showExamples) {
                    if (activity.interstitialAd != null) {
                        InterstitialAd interstitialAd = activity.interstitialAd;
                        Intrinsics.checkNotNull(interstitialAd);
                        // The callback is attached before show so that every outcome of this
                        // showing is observed.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad appears so the same single-use ad is
                                // not shown again; the field stays null until a reload.
                                activity.interstitialAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                activity.interstitialAd = null;

                                Activity context = activity.activity;
                                Intrinsics.checkNotNullExpressionValue(context, "context");

                                if (!context.isFinishing()) {

                                    Activity context2 = activity.activity;
                                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                                    if (!context2.isDestroyed()) {
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }


                                }
                                // A new ad is requested only after a normal dismissal; a failed
                                // show clears the ad without loading another.
                                activity.loadInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {

                                Intrinsics.checkNotNullParameter(adError, "adError");

                                activity.interstitialAd = null;

                                Activity context = activity.activity;
                                Intrinsics.checkNotNullExpressionValue(context, "context");

                                if (!context.isFinishing()) {

                                    Activity context2 = activity.activity;
                                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                                    if (!context2.isDestroyed()) {
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }


                                }


                            }
                        });

                        InterstitialAd interstitialAd2 = activity.interstitialAd;
                        Intrinsics.checkNotNull(interstitialAd2);
                        // Returning here leaves the dialog open behind the ad. It is closed later
                        // in onAdDismissedFullScreenContent or onAdFailedToShowFullScreenContent.
                        interstitialAd2.show(activity);
                        return;
                    }
                }

                Activity context = activity.activity;
                Intrinsics.checkNotNullExpressionValue(context, "context");

                // Dismissing a dialog whose activity is finishing or destroyed can throw because
                // its window is gone. These checks skip the dismiss in that case, and isShowing
                // avoids a second dismiss.
                if (!context.isFinishing()) {

                    Activity context2 = activity.activity;
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    if (!context2.isDestroyed()) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }


                }

                return;
            }
            // Any view other than the two buttons returns without touching the dialog.
            if (viewId != R.id.btnOk) {
                return;
            }
        } catch (Exception ignored) {
            // A failure in the cancel path ends the click here, so the Ok steps below never run
            // for it.
            return;
        }

        // Dismiss and finish sit in separate try blocks, so the activity is still finished if
        // dismissing throws.
        try {
            Activity context = activity.activity;
            Intrinsics.checkNotNullExpressionValue(context, "context");

            if (!context.isFinishing()) {
                Activity context2 = activity.activity;
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                if (!context2.isDestroyed()) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        } catch (Exception ignored) {
        }

        try {
            activity.finish();
        } catch (Exception ignored) {
        }

    }


}
