package x9

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.conversation.ConversationActivity

/**
 * The conversation screen's four results, by kind: 0 and 1 the language picked for user 1 and user 2
 * ("translation_language_selection"), 2 and 3 what user 1 and user 2 said (the recogniser's first result), which is
 * translated for the other user. A cancelled screen hands nothing on.
 */
class SpeechResultHandler(private val activity: ConversationActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        when (kind) {
            0 -> data.getStringExtra("translation_language_selection")?.let { activity.setInputLanguage(it) }
            1 -> data.getStringExtra("translation_language_selection")?.let { activity.setOutputLanguage(it) }
            else -> data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
                activity.startTranslation(if (kind == 2) 1 else 2, it)
            }
        }
    }
}
