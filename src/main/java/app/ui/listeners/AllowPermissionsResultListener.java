/*
 * Handles the return from an activity-result launch on the permission screen. It syncs the overlay
 * switch with the current overlay permission. Once that permission is granted, it either ticks the
 * accessibility switch and hides the permission views, or sends the user to accessibility
 * settings.
 */
package app.ui.listeners;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAllowScreenPermissions;

import app.helper.AppUtils;
import androidx.activity.result.ActivityResultCallback;

    public final class AllowPermissionsResultListener implements ActivityResultCallback {

        public final ActivityAllowScreenPermissions activity;

        public AllowPermissionsResultListener(ActivityAllowScreenPermissions activity) {
            this.activity = activity;
        }

        @Override
        public final void onActivityResult(Object o) {
            ActivityAllowScreenPermissions activity = this.activity;
            // The overlay switch follows whatever the check returns.
            activity.drawOverLaySwitch.setChecked(AppUtils.canDrawOverlays(activity.context));
            // The overlay check is asked again here instead of reading the switch back. Nothing
            // further happens while overlay permission is missing.
            if (AppUtils.canDrawOverlays(activity.context)) {
                boolean isServiceActive = AppUtils.isAccessibilityServiceActive(activity.context);
                if (isServiceActive) {
                    activity.accessibilitySwitch.setChecked(true);
                    activity.hidePermissionViews();
                } else {
                    activity.openAccessibilitySettings();
                }
            }
        }
    }
