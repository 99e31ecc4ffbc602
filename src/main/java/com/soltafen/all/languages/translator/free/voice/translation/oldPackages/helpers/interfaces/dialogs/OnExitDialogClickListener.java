/*
 * Two-method callback separating a confirmed exit from a cancelled one.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs;

public interface OnExitDialogClickListener {
    void onExitConfirmed();
    void onExitCancelled();
}
