/*
 * Defines seven feature constants and exposes them, in declaration order, as a Kotlin EnumEntries
 * list that is built once from values() when the class loads.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FeatureStatus {
    CONVERSATION,
    AI_CHAT,
    AI_DICTIONARY,
    PRO_OCR,
    CURRENCY_CONVERTER,
    COUNTRY_DETAIL,
    OTHERS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
