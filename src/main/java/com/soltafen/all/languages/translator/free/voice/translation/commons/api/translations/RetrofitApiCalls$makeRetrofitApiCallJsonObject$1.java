/*
 * Handles the asynchronous reply to a request whose body is a JSON object holding a "sentences"
 * array, and reports translation and transliteration text to the owning RetrofitApiCalls'
 * translation listener. Parsing is left to parseTranslations, and a two-element result is
 * forwarded. An empty result, an unsuccessful status, a thrown error or a transport failure each
 * end in onFailure.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations;

import com.google.gson.JsonObject;
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitTranslationResultListener;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;

public final class RetrofitApiCalls$makeRetrofitApiCallJsonObject$1 implements ApiCallback {
    public final RetrofitApiCalls apiCalls;

    public RetrofitApiCalls$makeRetrofitApiCallJsonObject$1(RetrofitApiCalls retrofitApiCalls) {
        this.apiCalls = retrofitApiCalls;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        try {
            if (response.rawResponse.isSuccessful()) {
                Object obj = response.body;
                JsonObject jsonObject = (JsonObject) obj;
                String[] result = RetrofitApiCalls.parseTranslations(
                        jsonObject);
                // parseTranslations returns either an empty array or exactly two entries, so
                // reading result[1] stays in bounds. Both entries may be empty strings, for
                // example when no sentence has "trans", and that still counts as success.
                if (!(result.length == 0)) {
                    RetrofitTranslationResultListener translationListener = this.apiCalls.translationListener;
                    if (translationListener != null) {
                        translationListener.onSuccess(new StringBuilder(result[0]), new StringBuilder(result[1]));
                        return;
                    }
                    return;
                }
                RetrofitTranslationResultListener translationListener = this.apiCalls.translationListener;
                if (translationListener != null) {
                    translationListener.onFailure();
                }
                return;
            }
        } catch (Exception e) {
        }
        // Reached for unsuccessful status codes and for any exception, such as a body that is not
        // a JsonObject or a sentence that is not an object.
        RetrofitTranslationResultListener translationListener = this.apiCalls.translationListener;
        if (translationListener != null) {
            translationListener.onFailure();
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        String message = t.getMessage();
        RetrofitApiCalls.logException(message, "makeRetrofitApiCallJsonObject onFailure");
        RetrofitTranslationResultListener translationListener = this.apiCalls.translationListener;
        if (translationListener != null) {
            translationListener.onFailure();
        }
    }
}
