/*
 * Two-method callback separating a confirmed delete from a cancelled one.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs;

public interface OnDeleteDialogClickListener {
    void onDeleteConfirmed();
    void onDeleteCancelled();
}
