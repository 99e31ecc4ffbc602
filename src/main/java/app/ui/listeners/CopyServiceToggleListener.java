/*
 * Starts or stops the CopyMessage foreground service when ActivityCopy's switch is toggled. It
 * records the new state with prefs.setCopyService and shows a toast built from the
 * quick_translator label plus the started or stopped text. Failures are reported to Crashlytics
 * instead of crashing the screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.CompoundButton;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.CopyMessage;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCopy;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CopyServiceToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityCopy activity;

    public CopyServiceToggleListener(ActivityCopy activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        ActivityCopy activity = this.activity;
        if (isChecked) {
            try {
                // The preference is written only after the start call returns. A start that throws
                // therefore leaves the stored state unchanged and shows no toast.
                ContextCompat.startForegroundService(activity.activity, new Intent(activity.activity, CopyMessage.class));
                activity.prefs.setCopyService(true);
                String showMessage = activity.getString(R.string.quick_translator) + " " + activity.getString(R.string.service_started);
                AppUtils.showToastText(activity.activity, showMessage);

            } catch (Exception e) {
                // The message is wrapped in a new Exception, so the report keeps this label and
                // the original message, but not the original stack trace.
                FirebaseCrashlytics.getInstance().recordException(new Exception("Copy  startForegroundService Crash-> " + e.getMessage()));
            }
        } else {
            try {
                // stopService on a service that is not running returns without throwing, so
                // turning the switch off twice just stores false again.
                activity.stopService(new Intent(activity.activity, CopyMessage.class));
                activity.prefs.setCopyService(false);
                String showMessage = activity.getString(R.string.quick_translator) + " " + activity.getString(R.string.service_stopped);
                AppUtils.showToastText(activity.activity, showMessage);
            } catch (Exception e2) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Copy stopService Crash-> " + e2.getMessage()));

            }
        }
    }
}
