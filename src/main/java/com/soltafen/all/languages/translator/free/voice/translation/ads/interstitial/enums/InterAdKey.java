/*
 * Interstitial ad placements, each with a fixed lowercase string key; entrance and premium each
 * get separate first-time and second-time keys.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums;

public enum InterAdKey {
    ENTRANCE_FIRST_TIME("entrance_first_time"),
    ENTRANCE_SECOND_TIME("entrance_second_time"),
    PREMIUM_FIRST_TIME("premium_first_time"),
    PREMIUM_SECOND_TIME("premium_second_time"),
    HOME("home"),
    ON_BOARDING("on_boarding"),
    TEXT_TRANSLATION("text_translation"),
    VOICE_CHAT("voice_chat"),
    BACK_PRESS("back_press"),
    EXIT("exit");

    public final String key;

    InterAdKey(String key) {
        this.key = key;
    }

}
