/*
 * Holds a parsed chat-completion reply: an id, an object type, a creation value, a list of Choice
 * entries and a Usage summary. No field is assigned in this class, and getChoices is the only
 * accessor. equals, hashCode and toString use all five fields.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai.model;

import com.google.android.gms.internal.ads.a_2;

import g4.b_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ChatCompletionResponse {
  @b_2("id")
  @NotNull
  private String id;
  @b_2("object")
  @NotNull
  private String objectType;
  @b_2("created")
  private int created;
  @b_2("choices")
  @NotNull
  private List<Choice> choices;
  @b_2("usage")
  @NotNull
  private Usage usage;

  @NotNull
  public final List getChoices() {
    return this.choices;
  }

  @Override
  public final int hashCode() {
    // id, choices and usage are dereferenced directly, so hashCode throws NullPointerException if
    // any of them was left unset.
    int result = this.id.hashCode() * 31;
    result = a_2.z(
            this.created,
            s1.b_2.a(this.objectType, result, 31),
            31);
    return this.usage.hashCode() + (this.choices.hashCode() + result) * 31;
  }

  @Override
  public final String toString() {
    String id = this.id;
    String objectType = this.objectType;
    int created = this.created;
    List<Choice> choices = this.choices;
    Usage usage = this.usage;
    return a_2.m("ChatCompletionResponse(id=", id, ", object=", objectType, ", created=").append(created)
            .append(", choices=").append(choices).append(", usage=").append(usage).append(")").toString();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {

      return true;
    }
    if (!(other instanceof ChatCompletionResponse)) {

      return false;
    }
    ChatCompletionResponse response = (ChatCompletionResponse) other;
    if (!r3.b_2.c(this.id, response.id)) {

      return false;
    }
    if (!r3.b_2.c(this.objectType, response.objectType)) {

      return false;
    }
    // created is the only primitive and is compared with !=; the other four fields use the same
    // object equality check.
    if (this.created != response.created) {

      return false;
    }
    if (!r3.b_2.c(this.choices, response.choices)) {

      return false;
    }
    if (!r3.b_2.c(this.usage, response.usage)) {

      return false;
    }
    return true;
  }
}
