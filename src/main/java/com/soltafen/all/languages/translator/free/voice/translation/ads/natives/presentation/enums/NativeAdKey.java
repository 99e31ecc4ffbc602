/*
 * Native ad placements, each holding a fixed lowercase string key in the public key field.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.enums;

public enum NativeAdKey {
    LANGUAGE("language"),

    ON_BOARDING("on_boarding"),
    MENU("menu"),
    HOME("home"),
    LANGUAGE_SELECTION("language_selection"),
    DOCUMENT_TRANSLATE("document_translate"),
    CAMERA_TRANSLATE("camera_translate"),

    AI_TUTORS("ai_tutors"),
    EXIT("exit");

    public final String key;

    NativeAdKey(String key) {
        this.key = key;
    }
}
