/*
 * Translates a list of inputs in order on a background thread and concatenates each input's
 * translation part and native part into two builders. onPostExecute delivers both builders to
 * TaskCallback. With a TranslateClient, it tries fetchTranslationPair first, then
 * fetchTranslation, then AppUtils.translateText through appendTranslation. Without a client, only
 * that last route is used. Every successful route ends in appendResults, which appends without
 * separators, so output follows input order.
 */
package app.task

import android.text.TextUtils
import app.helper.AppUtils
import translate.client.TranslateClient
import java.util.Locale

class TranslationTask(val inputs: List<String>, val translator: TranslateClient?) :
    BaseAsyncTask<String, Void, Void?>() {

    val nativeResultBuilder = StringBuilder()
    val translationResultBuilder = StringBuilder()
    var callback: TaskCallback? = null
        set(callback) {
            field = callback
            // Cancelling here is noticed by doInBackground, which checks isCancelled before each
            // input and then stops.
            if (status == TaskStatus.RUNNING) {
                cancel(true)
            }
        }

    /**
     * An empty reply, or one mentioning an unknown-host or SSL handshake exception, contributes
     * nothing for this input.
     */
    fun appendTranslation(text: String, srcLang: String, dstLang: String) {
        val result = AppUtils.translateText(text, srcLang, dstLang)
        if (TextUtils.isEmpty(result))
            return
        if (result!!.lowercase(Locale.getDefault())
                .contains("java.net.unknownhostexception")
        )
            return
        if (result.lowercase(Locale.getDefault())
                .contains("javax.net.ssl.sslhandshakeexception")
        )
            return

        val results = result.split(AppUtils.translateUrlPrefix.toRegex()).toTypedArray()
        appendResults(results)
    }

    /**
     * results[0] goes to the translation builder. results[1] is appended only if it exists and
     * lacks "d>". A one-element array therefore adds no native text.
     */
    fun appendResults(results: Array<String>) {
        if (results.size > 0) translationResultBuilder.append(AppUtils.stripHtml(results[0]))
        val nativeResult = if (results.size > 1) results[1] else ""
        if (!nativeResult.contains("d>")) nativeResultBuilder.append(
            AppUtils.stripHtml(
                nativeResult
            )
        )
    }

    /**
     * params[0] and params[1] are passed as srcLang and dstLang to every request. An exception
     * ends the whole loop, but text appended for earlier inputs is still delivered.
     */
    override fun doInBackground(vararg params: String): Void? {
        try {
            for (input in inputs) {
                if (isCancelled) {
                    return null
                }
                if (translator != null) {
                    var results = translator.fetchTranslationPair(
                        AppUtils.formatRequestUrl(
                            AppUtils.translateFallbackFormat,
                            input,
                            params[0],
                            params[1]
                        )
                    )
                    // If the pair request returns nothing, a single-text request is tried next. If
                    // that is also empty, appendTranslation makes a third attempt through
                    // AppUtils.translateText.
                    if (results.isEmpty()) {
                        val text = translator.fetchTranslation(
                            AppUtils.formatRequestUrl(
                                AppUtils.translateTextFormat,
                                input,
                                params[0],
                                params[1]
                            )
                        )
                        if (TextUtils.isEmpty(text)) {
                            appendTranslation(input, params[0], params[1])
                            continue
                        }
                        // The single-text reply is used unsplit as the translation part, so this
                        // input adds no native text.
                        results = arrayOf(text!!)
                    }
                    appendResults(results)
                } else {
                    appendTranslation(input, params[0], params[1])
                }
            }
        } catch (e: Exception) {
        }

        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)

        try {
            if (callback != null) callback!!.onResult(
                translationResultBuilder.toString(),
                nativeResultBuilder.toString()
            )
        } catch (e: Exception) {
        }

    }

    interface TaskCallback {
        fun onResult(translationResult: String, nativeResult: String)
    }
}
