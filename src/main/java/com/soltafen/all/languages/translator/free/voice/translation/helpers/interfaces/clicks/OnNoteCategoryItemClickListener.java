/*
 * Single callback that passes the tapped NoteCategoryItem to whoever handles note category
 * selection.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.NoteCategoryItem;

public interface OnNoteCategoryItemClickListener {
    void onNoteCategoryClick(NoteCategoryItem noteCategoryItem);
}
