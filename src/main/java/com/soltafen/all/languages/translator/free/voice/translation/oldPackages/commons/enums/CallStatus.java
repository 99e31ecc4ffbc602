/*
 * Defines three call states, PENDING, RUNNING and FINISHED, and exposes them as a Kotlin
 * EnumEntries list built once from values().
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CallStatus {
    PENDING,
    RUNNING,
    FINISHED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
};
