/*
 * Groups edit, delete and pin actions for a NoteCategoryItem into one listener, so one handler
 * serves all three.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.NoteCategoryItem;

public interface OnNoteCategoryUpdateClickListener {
    void onNoteCategoryEdit(NoteCategoryItem noteCategoryItem);

    void onNoteCategoryDelete(NoteCategoryItem noteCategoryItem);

    void onNoteCategoryPin(NoteCategoryItem noteCategoryItem);
}
