/*
 * Distinguishes an ordinary tap on a DictionaryItem from a menu tap, which also supplies the
 * anchor View for a popup.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.DictionaryItem;

public interface OnDictionaryItemClickListener {
    void onDictionaryItemClick(DictionaryItem dictionaryItem);

    void onDictionaryItemMenuClick(DictionaryItem dictionaryItem, View anchorView);
}
