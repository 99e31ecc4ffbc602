/*
 * Callback contract for a DictionaryItem: a plain click, or a menu click that also supplies an
 * anchor View the implementer can position against.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem;

public interface OnDictionaryItemClickListener {
    void onDictionaryClick(DictionaryItem item);
    void onDictionaryMenuClick(DictionaryItem item, View anchorView);
}
