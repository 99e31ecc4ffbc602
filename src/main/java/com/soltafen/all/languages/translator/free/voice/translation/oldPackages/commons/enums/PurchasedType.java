/*
 * Defines four purchase kinds and exposes them, in declaration order, as a single Kotlin
 * EnumEntries list built from values() when the enum initialises.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PurchasedType {
    OLD_APP_SUBS,
    OLD_AI_CHAT_SUBS,
    APP_SUBS,
    FRESH;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
};
