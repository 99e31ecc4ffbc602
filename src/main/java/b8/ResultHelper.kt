package b8

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import ua.ResultProvider

/** Home's in-app update: its screen, the launcher of the store's update flow and the update manager. */
class ResultHelper {
    var fragment: Fragment? = null
    var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
    var resultProvider: ResultProvider? = null
}
