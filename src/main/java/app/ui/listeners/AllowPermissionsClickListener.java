/*
 * Routes clicks on the permission screen: the back icon closes the activity and the allow button
 * asks the activity to update its permission switches with true.
 */
package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAllowScreenPermissions;

    public final class AllowPermissionsClickListener implements View.OnClickListener {

        public final ActivityAllowScreenPermissions activity;

        public AllowPermissionsClickListener(ActivityAllowScreenPermissions activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v){
            ActivityAllowScreenPermissions activity = this.activity;
        // Any exception thrown while handling the click is caught and dropped, so a failure leaves
        // the screen as it was.
        try {
            int id = v.getId();
            if (id == R.id.ivBack) {
                activity.finish();
            } else if (id == R.id.btnAllow) {
                activity.updatePermissionSwitches(true);
            }
        } catch (Exception ignore) { }
    }
}
