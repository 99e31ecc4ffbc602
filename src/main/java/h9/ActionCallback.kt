package h9

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary.DictionaryActivity

/**
 * The small steps of V3's screens that R8 merged into one class, told apart by action: 19, the dictionary's
 * banner is shown (its back press then takes the banner down first).
 */
class ActionCallback(private val owner: Any, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            19 -> (owner as? DictionaryActivity)?.bannerAdLoaded = true
        }
    }
}
