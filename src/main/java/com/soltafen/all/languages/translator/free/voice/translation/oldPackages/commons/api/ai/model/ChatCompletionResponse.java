/*
 * Mirrors the JSON of a chat completion reply. The fields are non-final and no constructor sets
 * them, so they are filled from outside, for example by Gson matching the @SerializedName keys.
 * Only choices has a getter; the other fields serve equality, hashing and the debug text.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ChatCompletionResponse {
    @SerializedName("id")
    @NotNull
    private String id;
    @SerializedName("object")
    @NotNull
    private String objectType;
    @SerializedName("created")
    private int created;
    @SerializedName("choices")
    @NotNull
    private List<Choice> choices;
    @SerializedName("usage")
    @NotNull
    private Usage usage;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this
     * response.
     */
    @NotNull
    public final List<Choice> getChoices() {
        return this.choices;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on id, objectType, choices and usage directly, so a response where any of
        // them was left null throws here. equals uses Objects.equals and accepts nulls.
        int hashCode = (this.objectType.hashCode() + (this.id.hashCode() * 31)) * 31;
        return this.usage.hashCode() + ((this.choices.hashCode() + ((Integer.hashCode(this.created) + hashCode) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.objectType;
        int i = this.created;
        List<Choice> list = this.choices;
        Usage usage = this.usage;
        StringBuilder stringBuilder = new StringBuilder("ChatCompletionResponse(id=");
        stringBuilder.append(str);
        stringBuilder.append(", object=");
        stringBuilder.append(str2);
        stringBuilder.append(", created=");
        stringBuilder.append(i);
        stringBuilder.append(", choices=");
        stringBuilder.append(list);
        stringBuilder.append(", usage=");
        stringBuilder.append(usage);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChatCompletionResponse) {
            ChatCompletionResponse chatCompletionResponse = (ChatCompletionResponse) obj;
            // All five fields must match; created is compared as a plain int.
            if (Objects.equals(this.id, chatCompletionResponse.id) && Objects.equals(this.objectType, chatCompletionResponse.objectType) && this.created == chatCompletionResponse.created && Objects.equals(this.choices, chatCompletionResponse.choices) && Objects.equals(this.usage, chatCompletionResponse.usage)) {
                return true;
            }
        }
        return false;
    }
}
