/*
 * Roles for chat messages, each paired with the lowercase string written into requests.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.enums;

public enum OpenAIRole {
    CHAT_GPT("chatgpt"),
    USER("user"),
    ASSISTANT("assistant"),
    SYSTEM("system");

    public final String value;

    OpenAIRole(String value) {
        this.value = value;
    }
}
