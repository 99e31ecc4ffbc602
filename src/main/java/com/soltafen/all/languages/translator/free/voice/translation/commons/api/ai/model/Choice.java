/*
 * One candidate in a chat-completion reply: its index, a finish reason and the ChatMessage
 * produced. No field is assigned in this class, getMessage is its only accessor, and equality
 * covers all three fields.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai.model;

import g4.b_2;

import org.jetbrains.annotations.NotNull;

public final class Choice {
  @b_2("index")
  private int index;
  @b_2("finish_reason")
  @NotNull
  private String finishReason;
  @b_2("message")
  @NotNull
  private ChatMessage message;

  @NotNull
  public final ChatMessage getMessage() {
    return this.message;
  }

  @Override
  public final int hashCode() {
    // message is dereferenced directly, so hashCode throws if it is null; Integer.hashCode returns
    // the index value itself.
    return this.message.hashCode() + s1.b_2.a(
            this.finishReason,
            Integer.hashCode(this.index) * 31,
            31);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {

      return true;
    }
    if (!(other instanceof Choice)) {

      return false;
    }
    Choice choice = (Choice) other;
    // The primitive index is compared first, before the string and message checks.
    if (this.index != choice.index) {

      return false;
    }
    if (!r3.b_2.c(this.finishReason, choice.finishReason)) {

      return false;
    }
    if (!r3.b_2.c(this.message, choice.message)) {

      return false;
    }
    return true;
  }

  @Override
  public final String toString() {
    int index = this.index;
    String finishReason = this.finishReason;
    ChatMessage message = this.message;
    return "Choice(index=" + index + ", finish_reason=" + finishReason + ", message=" + message + ")";
  }
}
