/*
 * Runs one translation off the main thread through AppUtils.translateText, using the first three
 * execute arguments. It splits the reply on AppUtils.translateUrlPrefix into a translation part
 * and a native part, and hands both to ResultCallback in onPostExecute. Both fields start empty
 * and stay empty when the reply is empty or mentions an unknown-host or SSL handshake exception.
 */
package app.task

import android.text.TextUtils
import app.helper.AppUtils
import java.util.Locale

class SingleTranslationTask : BaseAsyncTask<String, Void, Void?>() {
    var nativeResult = ""
    var translationResult = ""
    var callback: ResultCallback? = null
        set(callback) {
            field = callback
            // Assigning a callback while the task runs cancels it, so assign it before execute.
            if (status == TaskStatus.RUNNING) {
                cancel(true)
            }
        }

    /**
     * Fewer than three params throws inside the try, which leaves both results empty.
     */
    override fun doInBackground(vararg params: String): Void? {
        try {
            val text = AppUtils.translateText(
                params[0],
                params[1],
                params[2]
            )

            if (TextUtils.isEmpty(text))
                return null
            if (text!!.lowercase(Locale.getDefault())
                    .contains("java.net.unknownhostexception")
            )
                return null
            if (text.lowercase(Locale.getDefault())
                    .contains("javax.net.ssl.sslhandshakeexception")
            )
                return null

            // For example, "a<prefix>b" gives translation "a" and native "b". With no prefix
            // match, native stays empty.
            val results = text.split(AppUtils.translateUrlPrefix.toRegex()).toTypedArray()

            translationResult = if (results.isNotEmpty()) results[0] else ""
            nativeResult = if (results.size > 1) results[1] else ""

            try {
                translationResult = AppUtils.stripHtml(translationResult)
            } catch (e: Exception) {
            }

            // A native part containing "d>" is replaced by the stripped translation.
            nativeResult = if (nativeResult.contains("d>")) {
                translationResult
            } else {
                AppUtils.stripHtml(nativeResult)
            }

        } catch (e: Exception) {
        }

        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)

        try {
            if (callback != null) callback!!.onResult(translationResult, nativeResult)
        } catch (e: Exception) {
        }
    }

    interface ResultCallback {
        fun onResult(translationResult: String, nativeResult: String)
    }

}
