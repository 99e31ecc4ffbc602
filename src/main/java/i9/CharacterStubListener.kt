package i9

import android.app.Activity
import android.view.View
import android.view.ViewStub
import characters.AiCharacterProvider
import com.soltafen.all.languages.translator.free.voice.translation.databinding.ContentAiCharacterEmptyScreenBinding

/**
 * The AI chat's character header, once its stub is inflated: the picture, name and description of
 * the screen's character (its "ai_character_name"); a name the list does not hold shows the name alone.
 */
class CharacterStubListener(private val activity: Activity) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View) {
        val name = activity.intent.extras?.getString("ai_character_name") ?: return
        val header = ContentAiCharacterEmptyScreenBinding.bind(inflated)
        header.tvCharacterName.text = name
        AiCharacterProvider().findCharacter(activity, name)?.let { character ->
            header.ivCharacter.setImageResource(character.characterImage)
            header.tvAboutCharacter.text = character.aboutChar
        }
    }
}
