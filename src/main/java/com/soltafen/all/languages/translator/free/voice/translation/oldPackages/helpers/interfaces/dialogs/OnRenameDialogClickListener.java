/*
 * Two-method callback: confirmation carries the new name string, and cancellation carries nothing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs;

public interface OnRenameDialogClickListener {
    void onRenameConfirmed(String newName);
    void onRenameCancelled();
}
