/*
 * Handles the result of a Play update-info query. An install status of 11 leads to a restart
 * prompt, and availability values 2 or 3 start the update flow through the manager. The prompt's
 * single button is a DismissClickListener and its styling comes from a ButtonStyleOnShowListener.
 * Both receive this object and read its activity and appUpdateManager fields. Exceptions inside
 * the branches are swallowed or printed, so a failed step leaves the app running without starting
 * an update.
 */
package app.helper;

import android.content.DialogInterface;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Handles the value delivered to onSuccess(obj). It shows a restart prompt, or starts an update flow with
 * updateType and request code 150.
 */
public final class AppUpdateListener implements OnSuccessListener<AppUpdateInfo> {

    /**
     * These fields are public so DismissClickListener and ButtonStyleOnShowListener can reach the
     * activity and manager through their host reference. Each is set once in the constructor.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final AppUpdateManager appUpdateManager;
    /**
     * Passed unchanged to both isUpdateTypeAllowed and startUpdateFlowForResult, so the permission
     * check and the started flow always use the same type.
     */
    public final int updateType;

    public AppUpdateListener(androidx.appcompat.app.AppCompatActivity activity, AppUpdateManager appUpdateManager, int updateType) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
        this.updateType = updateType;
    }

    public void onSuccess(AppUpdateInfo obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        // This check runs before the outer try, so a null info escapes to the caller as an
        // exception instead of being printed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        try {
            // Update already downloaded: ask the user to restart
            if (appUpdateInfo.installStatus() == 11) {
                try {
                    // A dialog cannot be shown on a finishing or destroyed activity, so the prompt
                    // is skipped in that case.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.alert));
                    builder.setMessage(activity.getString(R.string.update_downloaded));
                    // Cancelability is disabled on both the builder and the built dialog, and
                    // outside touches are ignored, so the restart button is the only way to close
                    // the prompt.
                    builder.setCancelable(false);
                    androidx.appcompat.app.AlertDialog aD = builder.create();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(aD, "builder.create()");
                    aD.setCancelable(false);
                    aD.setCanceledOnTouchOutside(false);
                    // The click listener dismisses the dialog and then calls completeUpdate() on
                    // this object's manager.
                    DismissClickListener dismissClickListener = new DismissClickListener(this);
                    CharSequence restartLabel = activity.getString(R.string.restart);
                    // BUTTON_NEGATIVE is the only button set, and ButtonStyleOnShowListener looks
                    // up this same slot.
                    aD.setButton(DialogInterface.BUTTON_NEGATIVE, restartLabel, dismissClickListener);
                    // Styling waits for the show event because the dialog's buttons are only
                    // created once it is shown.
                    aD.setOnShowListener(new ButtonStyleOnShowListener(this, aD));
                    aD.show();
                    // Returning here means an already downloaded update never reaches the
                    // flow-start branches below, whether or not the prompt appeared.
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            if (appUpdateInfo.updateAvailability() == 2) {
                try {
                    // With updateAvailability() at 2, the flow starts only when isUpdateTypeAllowed(...) holds for
                    // updateType. Otherwise execution falls through to the check below.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(updateType))) {
                        // The activity receives the flow's result under request code 150.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, 150);
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // A failure here returns early, so the availability-3 check below is skipped
                    // as well.
                    return;
                }
            }
            try {
                // With updateAvailability() at 3, the flow starts without that check. Errors are printed, not
                // rethrown.
                if (appUpdateInfo.updateAvailability() == 3) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, 150);
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
    }
}
