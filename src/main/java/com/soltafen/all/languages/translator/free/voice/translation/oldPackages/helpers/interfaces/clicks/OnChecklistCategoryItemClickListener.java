/*
 * Single-method callback contract through which a caller passes one ChecklistCategoryItem to the
 * implementer via onChecklistCategoryClick.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem;

public interface OnChecklistCategoryItemClickListener {
    void onChecklistCategoryClick(ChecklistCategoryItem item);
}
