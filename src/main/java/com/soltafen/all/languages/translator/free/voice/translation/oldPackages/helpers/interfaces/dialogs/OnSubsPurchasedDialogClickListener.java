/*
 * Two-method callback with separate dismissed and confirmed outcomes, neither carrying data.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs;

public interface OnSubsPurchasedDialogClickListener {
    void onSubsDismissed();
    void onSubsConfirmed();
}
