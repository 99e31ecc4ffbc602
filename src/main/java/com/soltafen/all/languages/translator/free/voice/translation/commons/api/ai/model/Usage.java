/*
 * Token counts reported with a reply: prompt, completion and total. It has no accessors, so the
 * data is visible only through toString, equals and hashCode. completionTokens is a nullable
 * Integer while the other two counts are primitives.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai.model;

import g4.b_2;

import org.jetbrains.annotations.Nullable;

public final class Usage {
  @b_2("prompt_tokens")
  private int promptTokens;
  /**
   * Kept boxed so that an absent count stays null instead of becoming 0; toString then prints
   * "null" for it.
   */
  @b_2("completion_tokens")
  @Nullable
  private Integer completionTokens;
  @b_2("total_tokens")
  private int totalTokens;

  @Override
  public final String toString() {
    int promptTokens = this.promptTokens;
    Integer completionTokens = this.completionTokens;
    int totalTokens = this.totalTokens;
    StringBuilder sb = new StringBuilder("Usage(prompt_tokens=");
    sb.append(promptTokens);
    sb.append(", completion_tokens=");
    sb.append(completionTokens);
    sb.append(", total_tokens=");
    return s1.b_2.b(sb, totalTokens, ")");
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {

      return true;
    }
    if (!(other instanceof Usage)) {

      return false;
    }
    Usage usage = (Usage) other;
    if (this.promptTokens != usage.promptTokens) {

      return false;
    }
    if (!r3.b_2.c(this.completionTokens, usage.completionTokens)) {

      return false;
    }
    if (this.totalTokens != usage.totalTokens) {

      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = Integer.hashCode(this.promptTokens) * 31;
    Integer completion = this.completionTokens;
    // A null completion count hashes as 0, so it collides with an explicit 0, although equals
    // still tells them apart. For example, with prompt 10, completion null and total 10: (10*31 +
    // 0)*31 + 10 = 9620, the same as with completion 0.
    int result2 = completion == null ? 0 : completion.hashCode();
    return Integer.hashCode(this.totalTokens) + ((result + result2) * 31);
  }
}
