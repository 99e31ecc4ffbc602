/*
 * Handles the rating picked in the main activity's rating dialog. Ratings strictly above 3, such
 * as 3.5 or 4, open the app's own listing, built from its package name, through a browsable VIEW
 * intent. A rating of 3.0 or lower opens a SENDTO mailto composer instead. Either way the dialog
 * is dismissed if the activity is still alive, and the activity is then finished.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogListener implements RatingBar.OnRatingBarChangeListener {
    public final ActivityMain activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public RatingDialogListener(ActivityMain activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // High ratings go to the store page, low ones to a feedback e-mail
        if (rating > (float) 3) {
            Activity context = activity.context;
            StringBuilder sb = new StringBuilder();
            sb.append("https://play.google.com/store/apps/details?id=");
            sb.append(activity.getPackageName());
            String url = sb.toString();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory("android.intent.category.BROWSABLE");
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            } catch (Exception ex) {
            }
        } else {
            try {
                StringBuilder mailto = new StringBuilder();
                mailto.append("mailto:");
                mailto.append("feedback@app.example");
                mailto.append("?");
                mailto.append("cc=");
                mailto.append("&");
                mailto.append("subject=");
                // The localized subject is percent-encoded so spaces and reserved characters stay
                // inside the query value. The cc and body parameters are left empty.
                mailto.append(Uri.encode(activity.getString(R.string.feedback_about_app)));
                mailto.append("&body=");
                mailto.append(Uri.encode(""));
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse(mailto.toString()));
                if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(emailIntent);
                }
            } catch (Exception ex) {
            }
        }

        try {
            Activity context = activity.context;
            // Dismissing a dialog whose activity is finishing or destroyed can throw because its
            // window is gone, so both states are checked first, and the catch covers any remaining
            // race.
            if (!context.isFinishing()) {
                if (!activity.context.isDestroyed() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
        // finish runs on every rating change, even when a launch failed, so any rating closes the
        // main activity.
        activity.finish();
    }

}
