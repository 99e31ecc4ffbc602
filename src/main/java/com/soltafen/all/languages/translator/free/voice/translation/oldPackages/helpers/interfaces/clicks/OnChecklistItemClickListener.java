/*
 * Callback contract for a CheckListItem: a plain click, or a menu click that also passes an anchor
 * View.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem;

public interface OnChecklistItemClickListener {
    void onChecklistItemClick(CheckListItem item);
    void onChecklistItemMenuClick(CheckListItem item, View anchorView);
}
