/*
 * Retrofit callback for a dictionary lookup whose body is a String. It has three outcomes on the
 * owner's stringResultListener: onSuccess with the body, onNotFound for HTTP 404, and onFailure
 * for anything else. That includes transport errors and exceptions. A null listener means the
 * result is dropped.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.translations;

import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitStringResultListener;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetrofitApiCalls$makeRetrofitDictionaryApiCall$1 implements Callback {
    public final RetrofitApiCalls retrofitApiCalls;

    public RetrofitApiCalls$makeRetrofitDictionaryApiCall$1(RetrofitApiCalls retrofitApiCalls) {
        this.retrofitApiCalls = retrofitApiCalls;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        RetrofitApiCalls retrofitApiCalls = this.retrofitApiCalls;
        // The raw response is taken before the try block, so the status code stays available for
        // the 404 check.
        okhttp3.Response rawResponse = response.raw();
        try {
            if (rawResponse.isSuccessful()) {
                String body = (String) response.body();
                // A 2xx reply with a null body falls through to the 404 check and then to
                // onFailure; an empty string still counts as success.
                if (body != null) {
                    RetrofitStringResultListener listener = retrofitApiCalls.stringResultListener;
                    if (listener != null) {
                        listener.onSuccess(body);
                    }
                    return;
                }
            }
            // Only 404 is singled out; any other non-2xx status goes to onFailure.
            if (rawResponse.code() == 404) {
                RetrofitStringResultListener listener = retrofitApiCalls.stringResultListener;
                if (listener != null) {
                    listener.onNotFound();
                }
                return;
            }
        } catch (Exception unused) {
        }
        RetrofitStringResultListener listener = retrofitApiCalls.stringResultListener;
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        String message = th.getMessage();
        RetrofitApiCalls retrofitApiCalls = this.retrofitApiCalls;
        RetrofitApiCalls.logException(message, "makeRetrofitDictionaryApiCall onFailure");
        RetrofitStringResultListener listener = retrofitApiCalls.stringResultListener;
        if (listener != null) {
            listener.onFailure();
        }
    }
}
