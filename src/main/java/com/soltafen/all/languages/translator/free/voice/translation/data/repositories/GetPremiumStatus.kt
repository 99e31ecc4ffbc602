/*
 * Reports premium status straight from creditsPreferences, with no caching or transformation.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

internal fun RepositoryTextTranslationImpl.getPremiumStatus(): Boolean {
   return creditsPreferences.isPremium()
}
