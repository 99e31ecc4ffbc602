/*
 * Token counts reported alongside a response. completion_tokens is a boxed Integer, so an absent
 * value stays null, while the two int counts default to 0. Equality, hashing and the debug text
 * all handle that null.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class Usage {
    @SerializedName("prompt_tokens")
    private int promptTokens;
    @SerializedName("completion_tokens")
    @Nullable
    private Integer completionTokens;
    @SerializedName("total_tokens")
    private int totalTokens;

    @Override
    public final String toString() {
        int i = this.promptTokens;
        Integer num = this.completionTokens;
        StringBuilder stringBuilder = new StringBuilder("Usage(prompt_tokens=");
        stringBuilder.append(i);
        stringBuilder.append(", completion_tokens=");
        // Appends the text "null" when the count is absent.
        stringBuilder.append(num);
        stringBuilder.append(", total_tokens=");
        stringBuilder.append(this.totalTokens);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Usage)) {
            return false;
        }
        Usage usage = (Usage) obj;
        if (this.promptTokens != usage.promptTokens) {
            return false;
        }
        // Objects.equals treats two absent completion counts as equal.
        if (!Objects.equals(this.completionTokens, usage.completionTokens)) {
            return false;
        }
        if (this.totalTokens != usage.totalTokens) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.promptTokens) * 31;
        Integer num = this.completionTokens;
        // A null completion count contributes 0. For prompt 10, completion null and total 10:
        // (10*31 + 0)*31 + 10 = 9620.
        return Integer.hashCode(this.totalTokens) + ((hashCode + (num == null ? 0 : num.hashCode())) * 31);
    }
}
