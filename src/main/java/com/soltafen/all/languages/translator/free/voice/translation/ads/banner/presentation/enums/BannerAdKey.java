package com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums;

/**
 * Keys of the screens that show banner ads.
 */
public enum BannerAdKey {

    // ---// On Boarding modules
    ON_BOARDING("on_boarding"),

    // ---// Main Modules
    HOME("home"),
    HISTORY_FAVORITE("history_favorite"),

    // ---// Translate Modules
    TEXT_TRANSLATE("text_translate"),
    COMMON_TRANSLATE("common_translate"),
    SAVED_TRANSLATE("saved_translate"),
    ON_SCREEN_TRANSLATE("on_screen_translate"),
    DOCUMENT_TRANSLATE("document_translate"),
    CAMERA_TRANSLATE("camera_translate"),

    // ---// AI Modules
    AI_CHAT("ai_chat"),
    AI_DICTIONARY("ai_dictionary"),

    // ---// Tools & Encyclopedia Modules
    COUNTRY_DETAIL("country_detail"),
    COUNTRY_DETAIL_PAGE("country_detail_page"),
    CURRENCY_CONVERTER("currency_converter"),
    DICTIONARY("dictionary"),

    // ---// Notes Modules
    NOTES("notes"),
    NOTES_ADD("notes_add"),
    NOTES_EDIT("notes_edit"),
    NOTES_DETAIL("notes_detail"),
    NOTES_ARCHIVE("notes_archive"),
    NOTES_TRASH("notes_trash"),
    NOTES_CATEGORY("notes_category"),

    // ---// Checklist Modules
    CHECKLIST("checklist"),
    CHECKLIST_ADD("checklist_add"),
    CHECKLIST_EDIT("checklist_edit"),
    CHECKLIST_ARCHIVE("checklist_archive"),
    CHECKLIST_TRASH("checklist_trash"),
    CHECKLIST_CATEGORY("checklist_category"),

    // ---// Conversation Modules
    VOICE_CHAT("voice_chat");

    /**
     * The string always equals the constant name in lowercase, for example HISTORY_FAVORITE gives
     * "history_favorite". Keep strings distinct, since two constants sharing one could not be told
     * apart by key.
     */
    public final String key;

    /**
     * Set once per constant when the enum loads; the field is final.
     */
    BannerAdKey(String key) {
        this.key = key;
    }
}
