/*
 * Callback contract giving one ChecklistCategoryItem three separate entry points (click, rename
 * and delete), so implementers branch on which method is called.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem;

public interface OnChecklistCategoryUpdateClickListener {
    void onChecklistCategoryClick(ChecklistCategoryItem item);
    void onChecklistCategoryRename(ChecklistCategoryItem item);
    void onChecklistCategoryDelete(ChecklistCategoryItem item);
}
