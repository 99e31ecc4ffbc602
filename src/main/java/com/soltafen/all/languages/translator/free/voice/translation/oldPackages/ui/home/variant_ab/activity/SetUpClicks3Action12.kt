/*
 * Selects the antonym tab by showing only its panel and hiding the meaning and similar-words
 * panels. It also hides shimmerMeaning, which SetUpClicks3Action11 does not touch.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import databinding.TranslationAbBinding

class SetUpClicks3Action12(
    private val binding: TranslationAbBinding,
) : Function0<Unit> {
    override fun invoke() {
        binding.constLyMeaning.hide()
        binding.constLyAntonym.show()
        binding.constLySimilarWords.hide()
        binding.shimmerMeaning.hide()
    }
}
