/*
 * Three banner placement values: TOP, BOTTOM, or NONE.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads.enums;

public enum BannerType {
    TOP, BOTTOM, NONE
}
