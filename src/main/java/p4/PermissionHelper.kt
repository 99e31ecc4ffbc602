package p4

import android.content.Context
import helper.Helper

/** The screen translator's checks as V2's home names them: the program's own (helper.Helper). */
object PermissionHelper {
    fun hasServicePermissions(context: Context) = Helper.isAccessibilityServiceEnabled(context)

    fun hasOverlayPermission(context: Context) = Helper.canDrawOverOtherApps(context)

    fun isServiceRunning(context: Context) = Helper.isServiceRunning(context)
}
