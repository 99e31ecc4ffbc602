/*
 * Single-method callback contract that hands one LanguageItem to the implementer through
 * onLanguageClick.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem;

public interface OnLanguageItemClickListener {
    void onLanguageClick(LanguageItem item);
}
