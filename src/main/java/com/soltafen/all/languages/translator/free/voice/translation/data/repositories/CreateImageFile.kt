/*
 * Builds a content URI for a fresh timestamped JPEG path in the app cache on the IO dispatcher, or
 * logs the failure and returns null.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import analytics.AnalyticsLogger
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun RepositoryCameraTranslateImpl.createImageFile(): Uri? = withContext(Dispatchers.IO) {
    val ctx = context
    try {
        // Create an image file name
        val imageFile = File(
            ctx.cacheDir,
            "IMG_${System.currentTimeMillis()}.jpg"
        )
        // Fails into the catch when the cache path isn't exposed by a provider registered under
        // this authority; the file itself is only named here, not created.
        FileProvider.getUriForFile(
            ctx,
            "${ctx.packageName}.provider",
            imageFile
        )
    } catch (e: Exception) {
        Log.e("TAG_MyTag", "RepositoryCameraTranslateImpl: onCameraClick: Exception: ", e)
        AnalyticsLogger.logException("RepositoryCameraTranslateImpl", e)
        null
    }
}
