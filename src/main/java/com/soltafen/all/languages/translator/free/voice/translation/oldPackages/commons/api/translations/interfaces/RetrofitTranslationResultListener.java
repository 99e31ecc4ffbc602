package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.translations.interfaces;

/** The result of one of V3's translation requests: the translation and its transliteration, or a failure. */
public interface RetrofitTranslationResultListener {
    void onTranslationSuccess(StringBuilder translation, StringBuilder transliteration);

    void onTranslationFailure();
}
