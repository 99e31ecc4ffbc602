/*
 * Rename dialog outcome: confirmation carries the entered name, while cancelling passes nothing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.dialogs;

public interface OnRenameDialogClickListener {
    void onRenameConfirmed(String newName);

    void onRenameCancelled();
}
