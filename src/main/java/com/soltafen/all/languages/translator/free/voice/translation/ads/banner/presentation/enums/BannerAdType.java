/*
 * Three banner formats: adaptive, collapsible top and collapsible bottom.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums;

public enum BannerAdType {
    ADAPTIVE,
    COLLAPSIBLE_TOP,
    COLLAPSIBLE_BOTTOM
}
