/*
 * Retrofit interface with one POST to chat/completions, resolved against the client's base URL.
 * The request object is serialized as the JSON body, and the caller enqueues or executes the
 * returned Call.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.ChatCompletionRequest;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.ChatCompletionResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OpenAIChatService {
    @POST("chat/completions")
    @NotNull
    Call<ChatCompletionResponse> postChatCompletion(@Body @NotNull ChatCompletionRequest chatCompletionRequest);
}
