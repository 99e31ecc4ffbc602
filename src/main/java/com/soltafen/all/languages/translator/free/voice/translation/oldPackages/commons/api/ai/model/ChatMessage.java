/*
 * One role/content pair of a chat. It appears both in a request's message list and inside each
 * Choice of a response. Both strings are final, and equality and hashing use both.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ChatMessage {
    @SerializedName("role")
    @NotNull
    private final String role;
    @SerializedName("content")
    @NotNull
    private final String content;

    /**
     * The first argument is the role and the second is the content.
     */
    public ChatMessage(@NotNull String str, @NotNull String str2) {
        this.role = str;
        this.content = str2;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @Override
    public final String toString() {
        String str = this.role;
        return "ChatMessage(role=" + str + ", content=" + this.content + ")";
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) obj;
        if (!Objects.equals(this.role, chatMessage.role)) {
            return false;
        }
        if (!Objects.equals(this.content, chatMessage.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is role*31 + content; for role "a" (97) and content "b" (98) that gives 97*31 + 98
        // = 3105.
        return this.content.hashCode() + (this.role.hashCode() * 31);
    }
}
