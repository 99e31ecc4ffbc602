package r3

import com.google.android.play.core.appupdate.AppUpdateInfo

/** Play's update info as V2's home reads it. */
class UpdateInfo(val info: AppUpdateInfo) {
    val updateAvailability: Int get() = info.updateAvailability()

    /** The options when Play allows an update of their type (the library keeps the intent itself hidden), else null. */
    fun updateIntent(options: UpdateOptions): UpdateOptions? = options.takeIf { info.isUpdateTypeAllowed(it.options) }
}
