/*
 * Callback contract for a TranslationItem: a plain click, or a menu click that also passes an
 * anchor View.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem;

public interface OnTranslationItemClickListener {
    void onTranslationClick(TranslationItem item);
    void onTranslationMenuClick(TranslationItem item, View anchorView);
}
