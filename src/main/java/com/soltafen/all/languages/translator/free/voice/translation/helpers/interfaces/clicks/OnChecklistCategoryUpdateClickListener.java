/*
 * Groups the three category actions, edit, delete and pin, into one listener, so a single handler
 * receives whichever action the user chose for a ChecklistCategoryItem.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.ChecklistCategoryItem;

public interface OnChecklistCategoryUpdateClickListener {
    void onChecklistCategoryEdit(ChecklistCategoryItem checklistCategoryItem);

    void onChecklistCategoryDelete(ChecklistCategoryItem checklistCategoryItem);

    void onChecklistCategoryPin(ChecklistCategoryItem checklistCategoryItem);
}
