/*
 * Three banner placements, TOP, BOTTOM and NONE, with getEntries returning a Kotlin EnumEntries
 * list built once from values() and cached in a static field.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BannerType {
    TOP,
    BOTTOM,
    NONE;

    private static final EnumEntries<BannerType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BannerType> getEntries() {
        return $ENTRIES;
    }
}
