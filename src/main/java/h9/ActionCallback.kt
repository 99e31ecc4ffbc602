package h9

import android.app.Activity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary.DictionaryActivity
import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.AiChatViewModel
import org.koin.core.context.GlobalContext

/**
 * R8's merged callback class of V3's screens: what runs is chosen by id (the case each screen passes).
 * 0: the AI chat's delete-all confirmed: the chat of the screen's character (its "ai_character_name",
 * "ChatGPT" when none) is deleted.
 * 5: the conversation's "delete all" confirmed (true) removes every line; 18: the conversation's banner result
 * (the banner manager has placed or hidden the banner, nothing is left to do).
 * 19: the dictionary's banner is shown (its back press then takes the banner down first).
 */
class ActionCallback(private val owner: Any, private val id: Int) : () -> Unit, (Boolean) -> Unit {

    override fun invoke() {
        when (id) {
            19 -> (owner as? DictionaryActivity)?.bannerAdLoaded = true
        }
    }

    /** A dialog's answer (true: confirmed) or a banner's result. */
    override fun invoke(result: Boolean) {
        when (id) {
            0 -> if (result) {
                val activity = owner as Activity
                val characterName = activity.intent.extras?.getString("ai_character_name") ?: "ChatGPT"
                GlobalContext.get().get<AiChatViewModel>().deleteAllAiChat(characterName)
            }
            5 -> if (result) (owner as? BaseActivity<*>)?.appComponent?.conversationViewModel?.deleteAll()
        }
    }
}
