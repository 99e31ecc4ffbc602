/*
 * Holds the body of a chat completion request, with JSON keys taken from the @SerializedName
 * annotations. The caller supplies the model and the message list, and the constructor fixes
 * temperature and max_tokens. Equality, hashing and the debug text all cover the same four fields,
 * so two requests built from equal arguments compare equal and hash alike.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ChatCompletionRequest {
    @SerializedName("model")
    @NotNull
    private final String model;
    @SerializedName("messages")
    @NotNull
    private final List<ChatMessage> messages;
    @SerializedName("temperature")
    private final double temperature;
    @SerializedName("max_tokens")
    private final int maxTokens;

    public ChatCompletionRequest(String str, @NotNull List<ChatMessage> list) {
        this.model = str;
        this.messages = list;
        this.temperature = 0.7;
        this.maxTokens = 500;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatCompletionRequest)) {
            return false;
        }
        ChatCompletionRequest chatCompletionRequest = (ChatCompletionRequest) obj;
        if (!Objects.equals(this.model, chatCompletionRequest.model)) {
            return false;
        }
        if (!Objects.equals(this.messages, chatCompletionRequest.messages)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
        // equals consistent with Double.hashCode below.
        if (Double.compare(this.temperature, chatCompletionRequest.temperature) != 0) {
            return false;
        }
        return this.maxTokens == chatCompletionRequest.maxTokens;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31: ((model*31 + messages)*31 +
        // temperature)*31 + maxTokens. With the fixed values, the last term is
        // Integer.hashCode(500), which is 500.
        int hashCode = this.model.hashCode() * 31;
        List<ChatMessage> list = this.messages;
        return Integer.hashCode(this.maxTokens) + ((Double.hashCode(this.temperature) + ((hashCode + list.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.model;
        List<ChatMessage> list = this.messages;
        double d = this.temperature;
        int i = this.maxTokens;
        StringBuilder stringBuilder = new StringBuilder("ChatCompletionRequest(model=");
        stringBuilder.append(str);
        stringBuilder.append(", messages=");
        stringBuilder.append(list);
        stringBuilder.append(", temperature=");
        stringBuilder.append(d);
        // The label uses the JSON key max_tokens rather than the field name.
        stringBuilder.append(", max_tokens=");
        stringBuilder.append(i);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
