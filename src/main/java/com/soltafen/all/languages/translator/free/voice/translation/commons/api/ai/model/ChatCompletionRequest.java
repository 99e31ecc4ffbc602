/*
 * Immutable request body for a chat completion. The caller supplies a model name and message list,
 * and the constructor fixes the temperature and token limit. equals, hashCode and toString cover
 * all four fields, so two requests are equal only when model, messages, temperature and limit all
 * match.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai.model;

import g4.b_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ChatCompletionRequest {
  @b_2("model")
  @NotNull
  private final String model;
  @b_2("messages")
  @NotNull
  private final List<ChatMessage> messages;
  @b_2("temperature")
  private final double temperature;
  @b_2("max_tokens")
  private final int maxTokens;

  /**
   * No constructor accepts temperature or maxTokens, so every request uses 0.7 and 500.
   */
  public ChatCompletionRequest(@NotNull String model, @NotNull List<ChatMessage> messages) {
    r3.b_2.m(messages, "messages");
    this.model = model;
    this.messages = messages;
    this.temperature = 0.7;
    this.maxTokens = 500;
  }

  @Override
  public final String toString() {
    String model = this.model;
    List messages = this.messages;
    double temperature = this.temperature;
    int maxTokens = this.maxTokens;
    return "ChatCompletionRequest(model=" + model + ", messages=" + messages + ", temperature=" + temperature + ", max_tokens=" + maxTokens + ")";
  }

  @Override
  public final int hashCode() {
    // Folds model, messages, temperature and maxTokens with multiplier 31 in that order; model is
    // dereferenced directly, so a null model makes this throw.
    int result = this.model.hashCode() * 31;
    result = (result + this.messages.hashCode()) * 31;
    result = (result + Double.hashCode(this.temperature)) * 31;
    result = result + Integer.hashCode(this.maxTokens);
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {

      return true;
    }
    if (!(other instanceof ChatCompletionRequest)) {

      return false;
    }
    ChatCompletionRequest request = (ChatCompletionRequest) other;
    if (!r3.b_2.c(this.model, request.model)) {

      return false;
    }
    if (!r3.b_2.c(this.messages, request.messages)) {

      return false;
    }
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching how
    // Double.hashCode behaves above.
    if (Double.compare(this.temperature, request.temperature) != 0) {

      return false;
    }
    return this.maxTokens == request.maxTokens;
  }
}
