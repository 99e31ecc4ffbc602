/*
 * Six named native ad variants that callers can choose from.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads.enums;

public enum NativeType {
    BANNER, SMALL, LARGE, LARGE_ADJUSTED, REVERSE, ONBOARD
}
