/*
 * Names nine native ad placements, each constant holding a fixed lowercase string returned by
 * getValue, with getEntries exposing all constants in declaration order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NativeAdKey {
    ENTRANCE_LANGUAGE("entrance_language"),
    ON_BOARDING("on_boarding"),
    MENU("menu"),
    HOME("home"),
    LANGUAGE("language"),
    OCR("ocr"),
    FILE_TRANSFER("file_transfer"),
    AI_CHARACTER("ai_character"),
    EXIT("exit");

    /**
     * Filled once from values() during class initialisation, so every getEntries call returns the
     * same list, starting with ENTRANCE_LANGUAGE and ending with EXIT.
     */
    private static final EnumEntries<NativeAdKey> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    NativeAdKey(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<NativeAdKey> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
