/*
 * Callback for dictionary lookups that separates found text, a not-found reply and any other
 * failure.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces;

public interface RetrofitStringResultListener {

    void onSuccess(String result);
    void onNotFound();
    void onFailure();

}
