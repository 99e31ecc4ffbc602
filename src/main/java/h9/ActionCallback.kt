package h9

import android.app.Activity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnDeleteDialogClickListener
import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.AiChatViewModel
import org.koin.core.context.GlobalContext

/**
 * R8's merged callback class of V3's screens: what runs is chosen by id (the case each screen passes).
 * 0: the AI chat's delete-all confirmed: the chat of the screen's character (its "ai_character_name",
 * "ChatGPT" when none) is deleted.
 */
class ActionCallback(private val owner: Any, private val id: Int) : OnDeleteDialogClickListener {

    override fun onDeleteConfirmed() {
        when (id) {
            0 -> {
                val activity = owner as Activity
                val characterName = activity.intent.extras?.getString("ai_character_name") ?: "ChatGPT"
                GlobalContext.get().get<AiChatViewModel>().deleteAllAiChat(characterName)
            }
        }
    }

    override fun onDeleteCancelled() {}
}
