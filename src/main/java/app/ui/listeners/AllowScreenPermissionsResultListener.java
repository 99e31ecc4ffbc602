/*
 * Runs when an activity-result launch returns to the permission screen. If the accessibility
 * service is active, it records the service as enabled in preferences and ticks the accessibility
 * switch; otherwise it changes nothing.
 */
package app.ui.listeners;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAllowScreenPermissions;

import app.helper.AppUtils;
import androidx.activity.result.ActivityResultCallback;

    public final class AllowScreenPermissionsResultListener implements ActivityResultCallback {

        public final ActivityAllowScreenPermissions activity;

        public AllowScreenPermissionsResultListener(ActivityAllowScreenPermissions activity) {
            this.activity = activity;
        }

        @Override
        public final void onActivityResult(Object o) {
            ActivityAllowScreenPermissions activity = this.activity;
            // The result object is ignored; only the live service state decides.
            if (AppUtils.isAccessibilityServiceActive(activity.context)) {
                activity.translatePref.setMagicService(true);
                activity.accessibilitySwitch.setChecked(true);
            }
        }
    }
