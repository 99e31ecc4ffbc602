/*
 * Lists banner ad placements, one per screen, each tied to a lowercase snake_case string key that
 * both the key field and getValue expose.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums;

/**
 * Keys of the screens that show banner ads.
 */
public enum BannerAdKey {

    // ---// On Boarding modules
    ON_BOARDING("on_boarding"),

    // ---// Main Modules
    HOME("home"),
    /**
     * Differs from HISTORY_FAVOURITE only in spelling; "history_favorite" and "history_favourite"
     * are separate strings, so a lookup by one never matches the other.
     */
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
    VOICE_CHAT("voice_chat"),

    // ---// Screens of the remote-config banner loader (loadBannerAd)
    HISTORY_FAVOURITE("history_favourite"),
    /**
     * Text translation has two placements here, source and target, both separate from
     * TEXT_TRANSLATE above.
     */
    TEXT_TRANSLATION_SOURCE("text_translation_source"),
    TEXT_TRANSLATION_TARGET("text_translation_target"),
    SPEECH_TRANSLATION_RESULT("speech_translation_result"),
    /**
     * These keys use "translation" where the constants above use "translate", so the pairs never
     * share a key.
     */
    ON_SCREEN_TRANSLATION("on_screen_translation"),
    DOCUMENT_TRANSLATION("document_translation"),
    CAMERA_TRANSLATION("camera_translation"),
    DICTIONARY_LANGUAGE("dictionary_language"),
    COUNTRIES("countries"),
    ABOUT_SCREEN("about_screen"),
    SETTING_SCREEN("setting_screen"),
    NOTE_PAD_CATEGORY_ADD("note_pad_category_add"),
    NOTE_PAD_CATEGORY("note_pad_category"),
    NOTE_PAD_ADD_NOTE("note_pad_add_note"),
    NOTE_PAD_PASSWORD("note_pad_password"),
    NOTE_PAD_DETAIL("note_pad_detail"),
    NOTE_PAD_LOCK("note_pad_lock"),
    CHECKLIST_CATEGORY_ADD("checklist_category_add"),
    CHECKLIST_CATEGORY_HOME("checklist_category_home"),
    CHECKLIST_ITEM("checklist_item"),
    CHECKLIST_ADD_ITEM("checklist_add_item"),
    CHECKLIST_PASSWORD("checklist_password"),
    CHECKLIST_LOCK("checklist_lock"),
    TRANSLATOR_FLOATING("translator_floating");

    /**
     * Public and final, so callers may read it directly; it is fixed per constant at declaration.
     */
    public final String key;

    /**
     * Called only by the constant declarations above, as enum constructors are.
     */
    BannerAdKey(String key) {
        this.key = key;
    }

    /** The key under the name V3's banner code reads it (value). */
    public String getValue() {
        // Returns the same string as the key field; for example, HOME gives "home".
        return key;
    }
}
