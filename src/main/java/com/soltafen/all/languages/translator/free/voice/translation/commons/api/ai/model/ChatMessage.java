/*
 * Immutable role-and-content pair. It is used both as an entry in a request's message list and as
 * the message inside each Choice of a reply. Equality and hashing depend on both fields.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai.model;

import a0.i_2;

import g4.b_2;

import org.jetbrains.annotations.NotNull;

public final class ChatMessage {
  @b_2("role")
  @NotNull
  private final String role;
  @b_2("content")
  @NotNull
  private final String content;

  public ChatMessage(@NotNull String role, @NotNull String content) {
    r3.b_2.m(role, "role");
    r3.b_2.m(content, "content");
    this.role = role;
    this.content = content;
  }

  /**
   * Only content is exposed; role is read only by equals, hashCode and toString.
   */
  @NotNull
  public final String getContent() {
    return this.content;
  }

  @Override
  public final String toString() {
    return i_2.r("ChatMessage(role=", this.role, ", content=", this.content, ")");
  }

  @Override
  public final int hashCode() {
    // Equals the usual 31 * role + content fold; for example, a role hash of 1 and a content hash
    // of 2 give 33.
    return this.content.hashCode() + (this.role.hashCode() * 31);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {

      return true;
    }
    if (!(other instanceof ChatMessage)) {

      return false;
    }
    ChatMessage message = (ChatMessage) other;
    if (!r3.b_2.c(this.role, message.role)) {

      return false;
    }
    if (!r3.b_2.c(this.content, message.content)) {

      return false;
    }
    return true;
  }
}
