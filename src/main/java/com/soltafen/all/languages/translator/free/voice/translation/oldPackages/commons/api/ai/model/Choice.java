/*
 * One candidate answer inside a response: its index, finish reason and message. Callers reach the
 * answer text through getMessage and then ChatMessage.getContent. Equality and hashing cover all
 * three fields.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class Choice {
    @SerializedName("index")
    private int index;
    @SerializedName("finish_reason")
    @NotNull
    private String finishReason;
    @SerializedName("message")
    @NotNull
    private ChatMessage message;

    /**
     * Returns the stored message without a null check, so a choice whose message is missing from
     * the JSON yields null despite the annotation.
     */
    @NotNull
    public final ChatMessage getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        // Computes ((index*31 + finishReason)*31 + message). A null finishReason or message throws
        // here, while equals tolerates them.
        return this.message.hashCode() + ((this.finishReason.hashCode() + (Integer.hashCode(this.index) * 31)) * 31);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Choice)) {
            return false;
        }
        Choice choice = (Choice) obj;
        // The int index is checked first, so a mismatch there returns before any string
        // comparison.
        if (this.index != choice.index) {
            return false;
        }
        if (!Objects.equals(this.finishReason, choice.finishReason)) {
            return false;
        }
        if (!Objects.equals(this.message, choice.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        int i = this.index;
        String str = this.finishReason;
        ChatMessage chatMessage = this.message;
        StringBuilder stringBuilder = new StringBuilder("Choice(index=");
        stringBuilder.append(i);
        stringBuilder.append(", finish_reason=");
        stringBuilder.append(str);
        stringBuilder.append(", message=");
        stringBuilder.append(chatMessage);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
