/*
 * Separates an ordinary tap on a NotepadItem from a menu tap, which also passes the anchor View
 * for a popup.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.NotepadItem;

public interface OnNotepadItemClickListener {
    void onNotepadItemClick(NotepadItem notepadItem);
    void onNotepadItemMenuClick(NotepadItem notepadItem, View anchorView);
}
