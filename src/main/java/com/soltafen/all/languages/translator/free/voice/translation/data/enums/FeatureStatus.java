/*
 * Closed set of feature categories, with OTHERS as the catch-all value.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.enums;

public enum FeatureStatus {
    AI_INSIGHTS,
    CAMERA_TRANSLATE,
    AI_CHAT,
    AI_DICTIONARY,
    CONVERSATION,
    COUNTRY_DETAIL,
    CURRENCY_CONVERTER,
    OTHERS
}
