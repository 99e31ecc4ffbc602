package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.translations.interfaces;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** V3's translation requests: the whole address is passed on each call; the reply is read as a JSON array or object. */
public interface RetrofitApiInterface {
    @GET
    Call<JsonArray> requestJsonArray(@Url String url);

    @GET
    Call<JsonObject> requestJsonObject(@Url String url);
}
