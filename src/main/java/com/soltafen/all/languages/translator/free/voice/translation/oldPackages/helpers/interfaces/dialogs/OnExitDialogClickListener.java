package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs;

/**
 * Declares no methods, so implementers take on no callbacks at all.
 */
public interface OnExitDialogClickListener {
}
