/*
 * Singleton supplier that builds a new LanguageProvider on each call instead of sharing one.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import languages.LanguageProvider

internal object DpLanguagesProvider : () -> LanguageProvider {
    override fun invoke(): LanguageProvider = LanguageProvider()
}
