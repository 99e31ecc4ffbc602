package service

import android.content.Context
import app.helper.AppUtils
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService

/** The screen translator's service (the program's FloatingService) and what it needs, for V4's translation tab. */
object ServiceUtils {
    fun isServiceRunning(context: Context): Boolean = AppUtils.isServiceRunning(context, FloatingService::class.java)

    /** Drawing over other apps is allowed. */
    fun hasServicePermission(context: Context?): Boolean = context != null && AppUtils.canDrawOverlays(context)

    /** The accessibility service that reads the screen is on. */
    fun canStartService(context: Context?): Boolean = context != null && AppUtils.isAccessibilityServiceActive(context)
}
