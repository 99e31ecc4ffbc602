package helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import app.helper.AppUtils
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService

/**
 * The screen translator's permission checks (the program's, in AppUtils) and the settings pages that turn its
 * accessibility service on, tried in turn: the accessibility settings, the app's details, the settings.
 */
object Helper {

    fun isServiceRunning(context: Context): Boolean = AppUtils.isServiceRunning(context, FloatingService::class.java)

    fun canDrawOverOtherApps(context: Context?): Boolean = context != null && AppUtils.canDrawOverlays(context)

    fun isAccessibilityServiceEnabled(context: Context?): Boolean = context != null && AppUtils.isAccessibilityServiceEnabled(context)

    fun primaryFallbackIntent(extras: Bundle, packageName: String): Intent =
        Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).putExtras(extras)

    fun secondaryFallbackIntent(extras: Bundle, packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:$packageName")).putExtras(extras)

    fun tertiaryFallbackIntent(extras: Bundle, packageName: String): Intent =
        Intent(Settings.ACTION_SETTINGS).putExtras(extras)
}
