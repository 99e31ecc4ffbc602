/*
 * Downloads an image on a background thread from the URL passed as the first parameter. When the
 * task completes, it hands the decoded bitmap to the callback, or null if loading fails.
 */
package app.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class BitmapLoadTask : BaseAsyncTask<String?, Void, Any?>() {

    var callback: BitmapCallback? = null

    interface BitmapCallback {
        fun onBitmapLoaded(bitmap: Bitmap?)
    }

    override fun doInBackground(vararg params: String?): Any? {
        var bitmap: Bitmap? = null

        try {
            // A missing or null first parameter throws here, and the catch below turns that into a
            // null result.
            val urlString = params[0]!!

            // Load as bitmap via HttpURLConnection
            val myUrl = URL(urlString)
            val conn = myUrl.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            // If opening the stream fails, input stays null and decoding still runs on it.
            var input = try {
                conn.inputStream
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            try {
                bitmap = BitmapFactory.decodeStream(input)
            } finally {
                try {
                    input?.close()
                } catch (e: IOException) {
                }
                conn.disconnect()
            }
        } catch (e: Exception) {
            // Any failure leaves the bitmap null
        } catch (e: OutOfMemoryError) {
        }

        return bitmap
    }

    override fun onPostExecute(bitmap: Any?) {
        super.onPostExecute(bitmap)
        try {
            // The safe cast passes null to the callback when the result is not a Bitmap.
            callback?.onBitmapLoaded(bitmap as? Bitmap)
        } catch (ignored: Exception) {
        }
    }
}
