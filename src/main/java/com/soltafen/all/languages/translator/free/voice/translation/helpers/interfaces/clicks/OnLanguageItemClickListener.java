/*
 * Single callback that passes the tapped LanguageItem to whoever handles language selection.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.LanguageItem;

public interface OnLanguageItemClickListener {
    void onLanguageClick(LanguageItem languageItem);
}
