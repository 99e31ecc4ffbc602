/*
 * Handles the asynchronous reply to a request whose body is a JSON array and turns it into one
 * translated string for the owning RetrofitApiCalls' translation listener. A successful, non-empty
 * extraction goes to onSuccess with an empty transliteration. Every other outcome ends in
 * onFailure, including thrown parsing errors and transport failures.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations;

import android.util.Log;

import com.google.gson.JsonArray;
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitTranslationResultListener;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;

public final class RetrofitApiCalls$makeRetrofitApiCallJsonArray$1 implements ApiCallback {
    /**
     * Owner whose translationListener is read when the reply is delivered, so a listener swapped
     * after the request started still gets the result.
     */
    public final RetrofitApiCalls apiCalls;

    public RetrofitApiCalls$makeRetrofitApiCallJsonArray$1(RetrofitApiCalls retrofitApiCalls) {
        this.apiCalls = retrofitApiCalls;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        try {
            if (response.rawResponse.isSuccessful()) {
                Object obj = response.body;
                // A body that is not a JsonArray throws here, and the catch below turns that into
                // onFailure.
                JsonArray jsonArray = (JsonArray) obj;
                StringBuilder result = RetrofitApiCalls.extractJsonArrayText(
                        jsonArray);
                // An empty join counts as failure rather than an empty translation, for example
                // when every segment was blank or "null".
                if (result.length() > 0) {
                    RetrofitTranslationResultListener translationListener = this.apiCalls.translationListener;
                    if (translationListener != null) {
                        translationListener.onSuccess(result, new StringBuilder(""));
                    }
                    Log.d("CHECKING", "onResponse: ");
                    return;
                }
            }
        } catch (Exception e) {
            Log.d("CHECKING", "postCrash: ");
        }
        RetrofitTranslationResultListener translationListener = this.apiCalls.translationListener;
        if (translationListener != null) {
            translationListener.onFailure();
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        Log.d("CHECKING", "onFailure: ");
        String message = t.getMessage();
        RetrofitApiCalls.logException(message, "makeRetrofitApiCallJsonArray onFailure");
        RetrofitTranslationResultListener translationListener = this.apiCalls.translationListener;
        if (translationListener != null) {
            translationListener.onFailure();
        }
    }
}
