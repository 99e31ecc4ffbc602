/*
 * Selects the similar-words tab by showing only its panel. It hides the meaning and antonym panels
 * and also hides shimmerMeaning, the same way SetUpClicks3Action12 does.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import databinding.TranslationAbBinding

class SetUpClicks3Action13(
    private val binding: TranslationAbBinding,
) : Function0<Unit> {
    override fun invoke() {
        binding.constLyMeaning.hide()
        binding.constLyAntonym.hide()
        binding.constLySimilarWords.show()
        binding.shimmerMeaning.hide()
    }
}
