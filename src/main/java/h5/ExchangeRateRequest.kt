package h5

import app.helper.AppUtils
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.CallStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.threads.CoroutinesAsyncTask
import s6.RateCallback
import java.util.Locale

/**
 * V2's currency rate request: asks the search page for the query ("FROM+to+TO") as the program's
 * converter does (AppUtils.extractSearchResult) and hands the rate found, or "" when none (no
 * network, nothing found), to callback on the main thread.
 */
class ExchangeRateRequest : CoroutinesAsyncTask<String, Unit, String>() {
    var result = ""
    var callback: RateCallback? = null

    init {
        status = CallStatus.PENDING
    }

    override fun doInBackground(vararg args: String?): String {
        status = CallStatus.RUNNING
        val found = try {
            AppUtils.extractSearchResult(args.firstOrNull() ?: "")
        } catch (e: Exception) {
            ""
        }
        val lower = found.lowercase(Locale.ROOT)
        result = if (lower.contains("java.net.unknownhostexception") || lower.contains("javax.net.ssl.sslhandshakeexception")) "" else found
        return result
    }

    override fun onPostExecuteUI(result: String?) {
        callback?.onRate(result ?: "")
    }
}
