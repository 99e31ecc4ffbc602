package com.soltafen.all.languages.translator.free.voice.translation.data.enums;

// Enum to represent user roles: LEFT or RIGHT
public enum VoiceChatRole {
    LEFT(1),   // Represents the left side of the chat
    RIGHT(2);  // Represents the right side of the chat

    /**
     * Numeric side code: LEFT is 1 and RIGHT is 2, never 0.
     */
    public final int value;

    VoiceChatRole(int value) {
        this.value = value;
    }
}
