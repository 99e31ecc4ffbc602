/*
 * Defines ten constants whose declaration order fixes both their ordinal() values and the order of
 * the Kotlin EnumEntries list, which is built once from values() and returned by getEntries.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SplashFeature {
    HOME,
    TRANSLATION,
    CONVERSATION,
    AI_CHAT,
    AI_CHARACTER,
    AI_DICTIONARY,
    PRO_OCR,
    PREMIUM,
    LANGUAGE,
    OFFER_PREMIUM;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
