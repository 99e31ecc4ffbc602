/*
 * Callback contract for a NotepadItem: a plain click, or a menu click that also carries an anchor
 * View.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem;

public interface OnNotepadItemClickListener {
    void onNotepadClick(NotepadItem item);
    void onNotepadMenuClick(NotepadItem item, View anchorView);
}
