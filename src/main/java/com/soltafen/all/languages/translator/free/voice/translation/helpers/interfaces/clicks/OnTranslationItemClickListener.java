/*
 * Separates an ordinary tap on a TranslationItem from a menu tap, which also supplies the anchor
 * View for placing a popup.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.TranslationItem;

public interface OnTranslationItemClickListener {
    void onTranslationItemClick(TranslationItem translationItem);
    void onTranslationItemMenuClick(TranslationItem translationItem, View anchorView);
}
