package observers

import android.app.Activity
import android.content.Intent
import android.database.ContentObserver
import android.os.Handler
import app.helper.AppUtils
import app.helpers.TranslatePreferences

/**
 * Watches a system setting for V2's screen translator permission screen (which setting: kind; 1,
 * the enabled accessibility services): once the app's accessibility service is on, it is stored
 * as granted and the screen is brought back over Settings (CLEAR_TOP), as the program's
 * permission screen does.
 */
class SettingsContentObserver(
    private val activity: Activity,
    handler: Handler,
    private val kind: Int
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        if (kind == 1 && AppUtils.isAccessibilityServiceEnabled(activity)) {
            TranslatePreferences.getInstance(activity).setMagicService(true)
            activity.startActivity(Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }
}
