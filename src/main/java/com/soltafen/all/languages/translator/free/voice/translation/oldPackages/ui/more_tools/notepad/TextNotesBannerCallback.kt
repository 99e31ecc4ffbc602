package bannercallbacks

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.notepad.TextNotesActivity

/**
 * What the notes list hears from its banner, by case: 15, whether the banner shows (its back
 * press then only removes the banner). It stands beside TextNotesActivity, which it reaches, and
 * is built with it.
 */
class ActionCallback(private val activity: TextNotesActivity, private val case: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        if (case == 15) activity.bannerShown = shown
    }
}
