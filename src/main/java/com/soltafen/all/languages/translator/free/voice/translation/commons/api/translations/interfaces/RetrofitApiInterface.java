package com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces;

import request.DynamicUrl;
import request.HttpGet;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import http.ApiCall;

/**
 * The full request address is passed on each call through the annotated parameter. The declared
 * type decides whether the body arrives as JsonArray, JsonObject or String.
 */
public interface RetrofitApiInterface {

    @HttpGet
    @NotNull
    ApiCall<JsonArray> fetchJsonArray(@DynamicUrl @Nullable String url);

    @HttpGet
    @NotNull
    ApiCall<JsonObject> fetchJsonObject(@DynamicUrl @Nullable String url);

    @HttpGet
    @NotNull
    ApiCall<String> fetchString(@DynamicUrl @Nullable String url);
}
