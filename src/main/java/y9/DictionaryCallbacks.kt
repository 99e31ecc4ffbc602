package y9

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary.DictionaryActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary.StringErrorListener
import f8.DictionaryCall

/*
 * The listeners of V3's dictionary screen (R8 merged them into this package): the word picked from its history or
 * favourites, and the steps of a lookup, as the program's dictionary screen takes them.
 */

/**
 * A word picked in the history or favourites (actions 0 and 1: the list hands it back under "dictionary_data"):
 * the screen shows its meaning again, with its favourite mark.
 */
class ResultCallback(private val activity: DictionaryActivity, private val action: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("dictionary_data", DictionaryItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra("dictionary_data")
        } ?: return
        activity.lookupText = item.meaning
        activity.loadWebData(item.meaningHtml)
        activity.updateFavouriteIcon(item.favorite)
    }
}

/**
 * The dictionary service's answer to a lookup of lookupString: the entries found are formatted into the entry's
 * html; a word it does not know gives the no-result message; a failed request is looked up again by downloading
 * the entries (as the program's dictionary falls back); no connection gives the error message.
 */
class StringResultCallback(private val activity: DictionaryActivity, private val lookupString: String) :
    StringErrorListener {
    override fun onSuccess(result: String) {
        activity.pendingCall?.listener = null
        val call = DictionaryCall(activity, 1)
        call.listener = TranslationResultCallback(activity, lookupString, 1)
        call.execute(result)
        activity.pendingCall = call
    }

    override fun onNotFound() = DictionaryActivity.handleDictionaryResult(activity, "", "noResult")

    /** The request could not be made: the entries are downloaded instead. */
    override fun onError() {
        activity.pendingCall?.listener = null
        val call = DictionaryCall(activity, 0)
        call.listener = TranslationResultCallback(activity, lookupString, 1)
        call.execute("/" + activity.englishLanguage.languageCode + "/", lookupString)
        activity.pendingCall = call
    }

    override fun onFailure() = DictionaryActivity.handleDictionaryResult(activity, "", lookupString)
}

/** A formatted entry of lookupString (action 1), shown on the screen and kept in its history. */
class TranslationResultCallback(
    private val activity: DictionaryActivity,
    private val lookupString: String,
    private val action: Int
) : (String) -> Unit {
    override fun invoke(result: String) = DictionaryActivity.handleDictionaryResult(activity, result, lookupString)
}
