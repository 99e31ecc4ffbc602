package f8

import android.content.Context
import app.helper.AppUtils
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.CallStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.threads.CoroutinesAsyncTask
import image.cache.ImageCacheUtils
import org.json.JSONTokener

/**
 * A dictionary lookup of V3's dictionary screen, as the program's WordLookupTask and DictionaryLookupTask do it:
 * action 0 downloads the entries of a word (execute(languagePath, word), e.g. "/en/", "house") and action 1
 * formats entries already fetched (execute(json)); both give the entry as html with the section titles of this
 * app ("" when nothing was found), handed to listener on the main thread.
 */
class DictionaryCall(context: Context, private val action: Int) : CoroutinesAsyncTask<String, Unit, String>() {
    var listener: ((String) -> Unit)? = null

    private val labels = listOf(
        R.string.word, R.string.phonetic, R.string.origin, R.string.definition,
        R.string.example, R.string.synonyms, R.string.antonyms, R.string.meaning
    ).map { context.getString(it) }

    init {
        status = CallStatus.PENDING
    }

    override fun doInBackground(vararg args: String?): String {
        status = CallStatus.RUNNING
        return try {
            val entries: Any? = if (action == 0) {
                ImageCacheUtils.download(AppUtils.buildSearchUrl(args[0], args[1]))
            } else {
                JSONTokener(args[0]).nextValue()
            }
            AppUtils.buildDictionaryHtml(
                labels[0], labels[1], labels[2], labels[3], labels[4], labels[5], labels[6], labels[7], entries
            ).toString()
        } catch (e: Exception) {
            ""
        }
    }

    override fun onPostExecuteUI(result: String?) {
        listener?.invoke(result ?: "")
    }
}
