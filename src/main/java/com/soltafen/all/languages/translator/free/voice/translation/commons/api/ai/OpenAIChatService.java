/*
 * Declares one chat-completion operation that takes a ChatCompletionRequest and returns a call
 * typed to ChatCompletionResponse. OpenApiClient builds the implementation, and getChatCompletion
 * invokes it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai;

import b9.a_2;
import b9.o_2;

import com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai.model.ChatCompletionRequest;
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai.model.ChatCompletionResponse;

import org.jetbrains.annotations.NotNull;

import y8.h_2;

public interface OpenAIChatService {
  @o_2("chat/completions")
  @NotNull
  h_2<ChatCompletionResponse> createChatCompletion(@a_2 @NotNull ChatCompletionRequest request);
}
