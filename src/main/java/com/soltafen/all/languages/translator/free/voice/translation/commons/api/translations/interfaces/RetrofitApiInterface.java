/*
 * Declares GET requests whose full address is passed with each call through @Url. They differ only
 * in the body type the response is converted to: a JSON array, a JSON object or plain text.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces;

import retrofit2.http.GET;
import retrofit2.http.Url;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public interface RetrofitApiInterface {

    @GET
    @NotNull
    Call<JsonArray> fetchJsonArray(@Url @Nullable String url);

    @GET
    @NotNull
    Call<JsonObject> fetchJsonObject(@Url @Nullable String url);

    @GET
    @NotNull
    Call<String> fetchString(@Url @Nullable String url);
}
