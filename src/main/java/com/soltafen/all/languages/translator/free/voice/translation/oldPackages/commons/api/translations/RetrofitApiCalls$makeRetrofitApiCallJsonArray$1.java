/*
 * Retrofit callback for an asynchronous request whose body is a JsonArray. On a successful call it
 * flattens the body with jsonArrayToText and hands the text to the owner's
 * translationResultListener, with an empty second builder. Every other outcome ends in the
 * listener's onFailure. The listener is read from the shared owner field when the callback fires,
 * so a null listener means the result is dropped.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.translations;

import android.util.Log;

import com.google.gson.JsonArray;
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitTranslationResultListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetrofitApiCalls$makeRetrofitApiCallJsonArray$1 implements Callback {
    /**
     * The owner whose listener field is read each time this callback runs.
     */
    public final RetrofitApiCalls retrofitApiCalls;

    public RetrofitApiCalls$makeRetrofitApiCallJsonArray$1(RetrofitApiCalls retrofitApiCalls) {
        this.retrofitApiCalls = retrofitApiCalls;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        RetrofitApiCalls retrofitApiCalls = this.retrofitApiCalls;
        try {
            // isSuccessful is true only for a 2xx HTTP status.
            if (response.raw().isSuccessful()) {
                // A body of another type makes this cast throw, which is caught below. A null body
                // yields empty text, because jsonArrayToText returns an empty builder for null.
                JsonArray jsonArray = (JsonArray) response.body();
                StringBuilder text = RetrofitApiCalls.jsonArrayToText(jsonArray);
                // An empty result is treated as a failure and falls through to
                // onFailure.
                if (text.length() > 0) {
                    RetrofitTranslationResultListener listener = retrofitApiCalls.translationResultListener;
                    if (listener != null) {
                        // The array format carries no transliteration, so the second builder is
                        // always empty.
                        listener.onSuccess(text, new StringBuilder());
                    }
                    Log.d("CHECKING", "onResponse: " + "");
                    return;
                }
            }
        } catch (Exception unused) {
            // A parse error, such as an empty outer array, is only logged here; control then
            // continues to the failure report below.
            Log.d("CHECKING", "postCrash: ");
        }
        // Reached for a non-2xx status, empty text, or a caught exception.
        RetrofitTranslationResultListener listener2 = retrofitApiCalls.translationResultListener;
        if (listener2 != null) {
            listener2.onFailure();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Log.d("CHECKING", "onFailure: ");
        String message = th.getMessage();
        RetrofitApiCalls retrofitApiCalls = this.retrofitApiCalls;
        // logException skips messages that look like connection or timeout problems.
        RetrofitApiCalls.logException(message, "makeRetrofitApiCallJsonArray onFailure");
        RetrofitTranslationResultListener listener = retrofitApiCalls.translationResultListener;
        if (listener != null) {
            listener.onFailure();
        }
    }
}
