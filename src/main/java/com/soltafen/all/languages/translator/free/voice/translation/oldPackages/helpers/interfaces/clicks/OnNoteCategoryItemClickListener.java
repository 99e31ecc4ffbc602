/*
 * Single-method callback contract delivering one NoteCategoryItem to the implementer through
 * onNoteCategoryClick.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem;

public interface OnNoteCategoryItemClickListener {
    void onNoteCategoryClick(NoteCategoryItem item);
}
