/*
 * Purchase-done dialog outcome: one callback for continue, one for dismissal.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.dialogs;

public interface OnSubsPurchasedDialogClickListener {

    void onSubsPurchasedContinue();
    void onSubsPurchasedDismissed();
}
