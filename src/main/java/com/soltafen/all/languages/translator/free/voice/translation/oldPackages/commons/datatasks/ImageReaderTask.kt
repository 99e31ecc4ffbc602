package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.datatasks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.CallStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.threads.CoroutinesAsyncTask

/**
 * Reads the text of the image at the first Uri on the device (Play services' text recogniser),
 * off the main thread: its blocks from the top left, one per line. listener hears the text, or ""
 * when the image could not be read, unless the task was cancelled.
 */
class ImageReaderTask(private val activity: Activity) : CoroutinesAsyncTask<Array<Uri?>, Void, String>() {

    var listener: ((String?) -> Unit)? = null

    init {
        status = CallStatus.PENDING
    }

    override fun doInBackground(vararg args: Array<Uri?>?): String? {
        status = CallStatus.RUNNING
        val uri = args.firstOrNull()?.firstOrNull() ?: return ""
        var recognizer: TextRecognizer? = null
        var bitmap: Bitmap? = null
        return try {
            bitmap = activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return ""
            recognizer = TextRecognizer.Builder(activity).build()
            if (!recognizer.isOperational) return ""
            val blocks = recognizer.detect(Frame.Builder().setBitmap(bitmap).build())
            val found = ArrayList<TextBlock>()
            for (i in 0 until blocks.size()) found.add(blocks.valueAt(i))
            found.sortedWith(compareBy({ it.boundingBox.top }, { it.boundingBox.left }))
                .joinToString("\n") { it.value }
        } catch (e: Exception) {
            ""
        } finally {
            recognizer?.release()
            bitmap?.recycle()
        }
    }

    override fun onPostExecuteUI(result: String?) {
        listener?.invoke(result)
    }
}
