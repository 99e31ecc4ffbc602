/*
 * Two-method callback separating a claimed reward from a closed one.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs;

public interface OnRewardDialogClickListener {
    void onRewardClaimed();
    void onRewardClosed();
}
