package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.entrance

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator.AiTranslatorActivity

/**
 * R8's merged callback class run once an interstitial is done (what runs is chosen by id).
 * 7: the AI chat's back press goes on (home or the previous screen).
 */
class EntranceCallback(private val owner: Any, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            7 -> (owner as AiTranslatorActivity).handleBackPress()
        }
    }
}
