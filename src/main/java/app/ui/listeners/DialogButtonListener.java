package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import app.helper.AppUtils;

import c.e.b.b.a.y.a;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

import h.b.b.h_2;

import j.m.b.i_2;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the dialog's cancel and OK buttons for ActivityMain. Cancel only closes the dialog. OK
 * closes it and also finishes the activity.
 */
public final class DialogButtonListener implements View.OnClickListener {

    public final ActivityMain activity;
    public final h_2 dialog;

    public DialogButtonListener(ActivityMain activity, h_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(@NotNull View v) {
        i_2.e(v, "v");
        try {

            int i2 = v.getId();

            // With AppUtils.showExamples set and an interstitialAd loaded, cancel shows the ad and
            // returns early. The dialog is then dismissed from the callback, not here.
            if (i2 == R.id.btnCancel) {
                if (AppUtils.showExamples) {
                    if (activity.interstitialAd != null) {
                        a interstitialAd = activity.interstitialAd;
                        i_2.c(interstitialAd);
                        // Every callback path clears activity.interstitialAd, so the same ad
                        // object is never shown twice. Only a() requests a new one.
                        interstitialAd.b(new c.e.b.b.a.l_2() {
                            @Override
                            public void d() {
                                activity.interstitialAd = null;
                            }

                            @Override
                            public void a() {
                                activity.interstitialAd = null;

                                Activity context = activity.activity;
                                i_2.d(context, "context");

                                // The isFinishing and isDestroyed checks avoid dismissing a dialog
                                // whose window belongs to an activity that is going away.
                                if (!context.isFinishing()) {

                                    Activity context2 = activity.activity;
                                    i_2.d(context2, "context");
                                    if (!context2.isDestroyed()) {
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }


                                }
                                activity.loadInterstitialAd();
                            }

                            @Override
                            public void b(@NotNull c.e.b.b.a.a adError) {

                                i_2.e(adError, "adError");

                                activity.interstitialAd = null;

                                Activity context = activity.activity;
                                i_2.d(context, "context");

                                if (!context.isFinishing()) {

                                    Activity context2 = activity.activity;
                                    i_2.d(context2, "context");
                                    if (!context2.isDestroyed()) {
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }


                                }


                            }
                        });

                        a interstitialAd2 = activity.interstitialAd;
                        i_2.c(interstitialAd2);
                        interstitialAd2.e(activity);
                        return;
                    }
                }

                Activity context = activity.activity;
                i_2.d(context, "context");

                if (!context.isFinishing()) {

                    Activity context2 = activity.activity;
                    i_2.d(context2, "context");
                    if (!context2.isDestroyed()) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }


                }

                return;
            }
            // Any other view id does nothing. An exception in the cancel path also returns, so it
            // never reaches finish().
            if (i2 != R.id.btnOk) {
                return;
            }
        } catch (Exception ignored) {
            return;
        }

        try {
            Activity context = activity.activity;
            i_2.d(context, "context");

            if (!context.isFinishing()) {
                Activity context2 = activity.activity;
                i_2.d(context2, "context");
                if (!context2.isDestroyed()) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // This is a separate try, so the activity still finishes if dismissing the dialog threw.
        try {
            activity.finish();
        } catch (Exception ignored) {
        }

    }


}
