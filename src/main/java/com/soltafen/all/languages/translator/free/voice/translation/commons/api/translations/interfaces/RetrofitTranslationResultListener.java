/*
 * Callback for translations that delivers translated text with its transliteration, or a bare
 * failure.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces;

public interface RetrofitTranslationResultListener {

    void onSuccess(StringBuilder translation, StringBuilder transliteration);
    void onFailure();

}
