package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

/**
 * A new saved translation (in the history, not a favourite) under the argument names of V3's
 * translation screens: the common translator knows only the output language (the input is the name
 * it gives, "Auto"), the text translator both.
 */
fun TranslationItem(
    originalText: String,
    tranlatedText: String,
    inputLang: String,
    outputLangShortName: String,
    outputLangData: LanguageItem,
): TranslationItem = TranslationItem(
    nativeText = originalText, translatedText = tranlatedText, inputLangName = inputLang,
    outputLangName = outputLangShortName, inputLanguageItem = null, outputLanguageItem = outputLangData,
)

fun TranslationItem(
    textNative: String,
    textTranslated: String,
    inputLanguageName: String,
    outputLanguageName: String,
    inputLanguageModel: LanguageItem,
    outputLanguageModel: LanguageItem,
): TranslationItem = TranslationItem(
    nativeText = textNative, translatedText = textTranslated, inputLangName = inputLanguageName,
    outputLangName = outputLanguageName, inputLanguageItem = inputLanguageModel, outputLanguageItem = outputLanguageModel,
)
