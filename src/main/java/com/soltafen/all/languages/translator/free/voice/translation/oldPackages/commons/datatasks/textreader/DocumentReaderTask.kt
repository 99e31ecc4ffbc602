package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.datatasks.textreader

import android.app.Activity
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.soltafen.all.languages.translator.free.voice.translation.commons.datatasks.textreader.ReadTextTask
import com.soltafen.all.languages.translator.free.voice.translation.commons.datatasks.textreader.TextExtractor
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.CallStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.threads.CoroutinesAsyncTask
import java.io.File

/**
 * Reads the text of the document at the first Uri (pdf, doc, docx, else plain text: its type from
 * its name, else its MIME type) off the main thread, through a copy in the app's cache; listener
 * hears the text, or null when none could be read, unless the task was cancelled.
 */
class DocumentReaderTask(private val activity: Activity) : CoroutinesAsyncTask<Array<Uri?>, Void, StringBuilder>() {

    var listener: TextReaderListener? = null

    /** The extraction's cancel flag (a pdf stops at the next page once cancelled). */
    private val extraction = ReadTextTask {}

    init {
        status = CallStatus.PENDING
    }

    override fun doInBackground(vararg args: Array<Uri?>?): StringBuilder? {
        status = CallStatus.RUNNING
        val uri = args.firstOrNull()?.firstOrNull() ?: return null
        return try {
            val type = typeOf(uri)
            val copy = File(activity.cacheDir, "document_to_read.$type")
            activity.contentResolver.openInputStream(uri)?.use { input ->
                copy.outputStream().use { input.copyTo(it) }
            } ?: return null
            StringBuilder().also { TextExtractor(extraction, it).invoke(copy.path, type) }
        } catch (e: Exception) {
            null
        }
    }

    override fun onPostExecuteUI(result: StringBuilder?) {
        listener?.onReadText(result)
    }

    private fun typeOf(uri: Uri): String {
        var name = uri.lastPathSegment ?: ""
        activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
        }
        val fromName = name.substringAfterLast('.', "").lowercase()
        if (fromName.isNotEmpty()) return fromName
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.contentResolver.getType(uri)) ?: "txt"
    }
}
