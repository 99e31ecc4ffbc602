/*
 * Single callback that passes the tapped ChecklistCategoryItem to whoever handles checklist
 * category selection in the UI.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.ChecklistCategoryItem;

public interface OnChecklistCategoryItemClickListener {
    void onChecklistCategoryClick(ChecklistCategoryItem checklistCategoryItem);
}
