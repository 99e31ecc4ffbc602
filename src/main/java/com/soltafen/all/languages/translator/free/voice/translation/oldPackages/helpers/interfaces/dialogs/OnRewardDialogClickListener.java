package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs;

/**
 * Has no methods, so implementers gain a type but no callbacks.
 */
public interface OnRewardDialogClickListener {
}
