package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.ChatCompletionRequest;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.ChatCompletionResponse;

import org.jetbrains.annotations.NotNull;

import wc.h_2;

import zc.a_2;
import zc.o_2;

public interface OpenAIChatService {
    /**
     * The path is relative to the client's base URL, so calls go to v1/chat/completions. The body
     * is written as JSON by Gson.
     */
    @o_2("chat/completions")
    @NotNull
    h_2<ChatCompletionResponse> postChatCompletion(@a_2 @NotNull ChatCompletionRequest chatCompletionRequest);
}
