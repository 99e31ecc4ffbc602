package snackbar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

/**
 * The action of V3's snackbars: action 0 (the camera permission's rationale) opens this app's page of the system
 * settings, where the permission is given.
 */
class DefaultSnackbarActionListener(private val activity: Activity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (action != 0) return
        try {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        } catch (e: Exception) {
            utils.logError("openSettingsTAG", e)
        }
    }
}
