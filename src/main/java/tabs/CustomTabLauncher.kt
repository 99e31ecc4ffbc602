package tabs

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens a web page for the more tab's games button (a browser tab; the custom-tabs library is not in the build, so
 * the page opens in the device's browser).
 */
class CustomTabLauncher {
    fun session(): Session = Session()

    class Session {
        fun launch(activity: Activity, uri: Uri) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
