/*
 * Separates a menu tap, which also passes the anchor View for placing a popup, from an ordinary
 * tap on a CheckListItem.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.CheckListItem;

public interface OnChecklistItemClickListener {
    void onChecklistItemMenuClick(CheckListItem checklistItem, View anchorView);
    void onChecklistItemClick(CheckListItem checklistItem);
}
