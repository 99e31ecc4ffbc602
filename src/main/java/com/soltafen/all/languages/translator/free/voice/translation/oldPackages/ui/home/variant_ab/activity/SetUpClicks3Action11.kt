/*
 * Selects the meaning tab by showing its panel and hiding the antonym and similar-words panels;
 * unlike the other two tab actions, it leaves shimmerMeaning as it is.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import databinding.TranslationAbBinding

class SetUpClicks3Action11(
    private val binding: TranslationAbBinding,
) : Function0<Unit> {
    override fun invoke() {
        binding.constLyMeaning.show()
        binding.constLyAntonym.hide()
        binding.constLySimilarWords.hide()
    }
}
