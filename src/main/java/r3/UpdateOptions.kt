package r3

import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

/** Play's in-app update options as V2's home names them; its update is the forced (immediate) one. */
class UpdateOptions(val options: AppUpdateOptions) {
    companion object {
        fun defaultOptions() = UpdateOptions(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
    }
}
