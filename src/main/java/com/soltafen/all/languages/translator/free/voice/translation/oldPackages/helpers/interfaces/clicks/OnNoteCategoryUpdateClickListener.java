/*
 * Callback contract for a NoteCategoryItem with separate rename, delete and edit entry points;
 * unlike the checklist variant, it has no plain click method.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem;

public interface OnNoteCategoryUpdateClickListener {
    void onNoteCategoryRename(NoteCategoryItem item);
    void onNoteCategoryDelete(NoteCategoryItem item);
    void onNoteCategoryEdit(NoteCategoryItem item);
}
