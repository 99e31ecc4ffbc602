/*
 * Handles the asynchronous reply to a dictionary lookup whose body is plain text and routes it to
 * the owning RetrofitApiCalls' string listener. Outcomes split three ways: body text goes to
 * onSuccess, a 404 status goes to onNotFound, and everything else goes to onFailure, including
 * transport errors and thrown exceptions.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations;

import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitStringResultListener;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;

public final class RetrofitApiCalls$makeRetrofitDictionaryApiCall$1 implements ApiCallback {
    public final RetrofitApiCalls apiCalls;

    public RetrofitApiCalls$makeRetrofitDictionaryApiCall$1(RetrofitApiCalls retrofitApiCalls) {
        this.apiCalls = retrofitApiCalls;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        try {
            // This needs both a success status and a non-null body; a successful response with a
            // null body falls through to the status check below.
            if (response.rawResponse.isSuccessful() && response.body != null) {
                RetrofitStringResultListener stringListener = this.apiCalls.stringListener;
                if (stringListener != null) {
                    stringListener.onSuccess((String) response.body);
                    return;
                }
                return;
            }
            // Only status 404 is reported as not found; other failing codes reach onFailure below.
            if (response.rawResponse.code == 404) {
                RetrofitStringResultListener stringListener = this.apiCalls.stringListener;
                if (stringListener != null) {
                    stringListener.onNotFound();
                    return;
                }
                return;
            }
        } catch (Exception e) {
        }
        RetrofitStringResultListener stringListener = this.apiCalls.stringListener;
        if (stringListener != null) {
            stringListener.onFailure();
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        String message = t.getMessage();
        RetrofitApiCalls.logException(message, "makeRetrofitDictionaryApiCall onFailure");
        RetrofitStringResultListener stringListener = this.apiCalls.stringListener;
        if (stringListener != null) {
            stringListener.onFailure();
        }
    }
}
