/*
 * Retrofit callback for an asynchronous request whose body is a JsonObject. The body goes through
 * parseTranslationResult, and a non-empty result reaches the owner's translationResultListener as
 * translation and transliteration builders. A non-2xx status, an empty result, or any thrown
 * exception ends in onFailure. A transport error also goes to onFailure, after logException
 * filters it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.translations;

import com.google.gson.JsonObject;
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitTranslationResultListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetrofitApiCalls$makeRetrofitApiCallJsonObject$1 implements Callback {
    public final RetrofitApiCalls retrofitApiCalls;

    public RetrofitApiCalls$makeRetrofitApiCallJsonObject$1(RetrofitApiCalls retrofitApiCalls) {
        this.retrofitApiCalls = retrofitApiCalls;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        RetrofitApiCalls retrofitApiCalls = this.retrofitApiCalls;
        try {
            if (response.raw().isSuccessful()) {
                // parseTranslationResult returns either zero or exactly two elements, so index 1
                // below exists whenever the length is non-zero.
                String[] parseTranslationResult = RetrofitApiCalls.parseTranslationResult((JsonObject) response.body());
                // An empty array means the body had no "sentences" key; it is reported as a failure below.
                if (parseTranslationResult.length != 0) {
                    RetrofitTranslationResultListener listener = retrofitApiCalls.translationResultListener;
                    if (listener != null) {
                        // The first element is the translation and the second is the
                        // transliteration; either may be an empty string.
                        listener.onSuccess(new StringBuilder(parseTranslationResult[0]), new StringBuilder(parseTranslationResult[1]));
                    }
                    return;
                }
            }
        } catch (Exception unused) {
        }
        // Reached when the status is not a success, the result is empty, or a cast or parse throws.
        RetrofitTranslationResultListener listener2 = retrofitApiCalls.translationResultListener;
        if (listener2 != null) {
            listener2.onFailure();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        String message = th.getMessage();
        RetrofitApiCalls retrofitApiCalls = this.retrofitApiCalls;
        // The label names this callback, so log lines show which request path failed.
        RetrofitApiCalls.logException(message, "makeRetrofitApiCallJsonObject onFailure");
        RetrofitTranslationResultListener listener = retrofitApiCalls.translationResultListener;
        if (listener != null) {
            listener.onFailure();
        }
    }
}
