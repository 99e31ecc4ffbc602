/*
 * Lists the native ad layout variants and exposes them through getEntries as an EnumEntries list
 * that is built once.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.natives.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NativeType {
    BANNER,
    SMALL,
    LARGE,
    LARGE_ADJUSTED,
    REVERSE,
    ONBOARD,
    CHOICE,
    LARGE_EXIT,
    SMALL_MEDIA_ONLY;

    /**
     * Built from values() when the class initializes, so getEntries returns the same list object
     * on every call.
     */
    private static final EnumEntries<NativeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NativeType> getEntries() {
        return $ENTRIES;
    }
}
