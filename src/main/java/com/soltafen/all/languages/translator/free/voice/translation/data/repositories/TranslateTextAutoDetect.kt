package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

internal fun RepositoryTextTranslationImpl.translateTextAutoDetect(text: String) = run {
    // "auto" lets the translation service detect the source language
    val source = "auto"
    // The target still comes from preferences, and only the source is left to detection.
    val target = creditsPreferences.targetLanguageCode()

    remoteDataSource.translate(text, source, target)
}
